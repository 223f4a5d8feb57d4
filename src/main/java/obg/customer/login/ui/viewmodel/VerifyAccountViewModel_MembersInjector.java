/*
 * Sets VerifyAccountViewModel's authenticationService and session fields from two providers.
 * injectMembers takes one value from each, authentication service first and then session, and
 * assigns them through the static helpers. Other code can call those helpers to set a single field
 * directly, and no assignment checks for null.
 */
package obg.customer.login.ui.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.authentication.service.AuthenticationService;
import obg.authentication.service.Session;

public final class VerifyAccountViewModel_MembersInjector implements MembersInjector<VerifyAccountViewModel> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<Session> sessionProvider;

  public VerifyAccountViewModel_MembersInjector(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<Session> sessionProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<VerifyAccountViewModel> create(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<Session> sessionProvider) {
    return new VerifyAccountViewModel_MembersInjector(authenticationServiceProvider, sessionProvider);
  }

  @Override
  public void injectMembers(VerifyAccountViewModel instance) {
    // Provider.get() runs on every injection, so whether view models share an instance depends on
    // how the providers are bound, not on this class.
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectAuthenticationService(VerifyAccountViewModel instance,
      AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectSession(VerifyAccountViewModel instance, Session session) {
    instance.session = session;
  }
}
