/*
 * Sets ErrorViewModel's application field from a provider. injectMembers takes one Application and
 * passes it to the static injectApplication. ErrorViewModel needs that field only when
 * setErrorMessage is given null.
 */
package obg.customer.login.ui.viewmodel;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorViewModel_MembersInjector implements MembersInjector<ErrorViewModel> {
  private final Provider<Application> applicationProvider;

  public ErrorViewModel_MembersInjector(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<ErrorViewModel> create(Provider<Application> applicationProvider) {
    return new ErrorViewModel_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(ErrorViewModel instance) {
    // A value is taken from the provider on each call and assigned without a null check.
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectApplication(ErrorViewModel instance, Application application) {
    instance.application = application;
  }
}
