/*
 * Sets the application field of VersionHandler from a provider. injectMembers takes one value per
 * call and hands it to the static setter, which can also be used on its own.
 */
package obg.appconfiguration.service.impl;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VersionHandler_MembersInjector implements MembersInjector<VersionHandler> {
  private final Provider<Application> applicationProvider;

  public VersionHandler_MembersInjector(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<VersionHandler> create(Provider<Application> applicationProvider) {
    return new VersionHandler_MembersInjector(applicationProvider);
  }

  public static void injectApplication(VersionHandler instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(VersionHandler instance) {
      // The provider's get is called once per injection.
      injectApplication(instance, applicationProvider.get());
  }
}
