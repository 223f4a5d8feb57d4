/*
 * Assigns the authentication service, navigation controller and tracking broker of a
 * ResetPasswordFragment from providers given at construction. injectMembers queries each provider
 * once per call and passes the result to static setters that write the package-visible fields
 * directly. ResetPasswordFragment's constructor calls trackingBroker right after its injection
 * call, so that field must be filled by then.
 */
package obg.customer.login.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.authentication.service.AuthenticationService;
import obg.common.core.tracking.TrackingBroker;
import obg.common.ui.navigation.NavigationController;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<TrackingBroker> trackingBrokerProvider;

  public ResetPasswordFragment_MembersInjector(Provider<AuthenticationService> authenticationServiceProvider, Provider<NavigationController> navigationControllerProvider, Provider<TrackingBroker> trackingBrokerProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.trackingBrokerProvider = trackingBrokerProvider;
  }

  /**
   * Forwards to the constructor with the argument order unchanged.
   */
  public static MembersInjector<ResetPasswordFragment> create(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<TrackingBroker> trackingBrokerProvider) {
    return new ResetPasswordFragment_MembersInjector(authenticationServiceProvider, navigationControllerProvider, trackingBrokerProvider);
  }

  public static void injectAuthenticationService(ResetPasswordFragment instance,
      AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectNavigationController(ResetPasswordFragment instance,
      NavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  /**
   * Plain assignment; if null were injected, ResetPasswordFragment's constructor would throw a
   * NullPointerException at its track call.
   */
  public static void injectTrackingBroker(ResetPasswordFragment instance,
      TrackingBroker trackingBroker) {
    instance.trackingBroker = trackingBroker;
  }

  /**
   * The order of the three assignments has no effect on the result, since each setter writes a
   * different field.
   */
  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
    injectTrackingBroker(instance, trackingBrokerProvider.get());
  }
}
