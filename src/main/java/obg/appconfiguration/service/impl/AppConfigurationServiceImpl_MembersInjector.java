/*
 * Fills the two package-private fields of AppConfigurationServiceImpl from providers.
 * injectMembers takes one value from each provider per call and assigns it through the static
 * setters, which can also set a single field on their own.
 */
package obg.appconfiguration.service.impl;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.common.core.networking.NetworkFactory;

public final class AppConfigurationServiceImpl_MembersInjector implements MembersInjector<AppConfigurationServiceImpl> {
  private final Provider<NetworkFactory> networkFactoryProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The providers are only stored here; no value is fetched until injectMembers runs.
   */
  public AppConfigurationServiceImpl_MembersInjector(Provider<NetworkFactory> networkFactoryProvider, Provider<Application> applicationProvider) {
    this.networkFactoryProvider = networkFactoryProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<AppConfigurationServiceImpl> create(Provider<NetworkFactory> networkFactoryProvider, Provider<Application> applicationProvider) {
    return new AppConfigurationServiceImpl_MembersInjector(networkFactoryProvider, applicationProvider);
  }

  public static void injectApplication(AppConfigurationServiceImpl instance, Application application) {
    instance.application = application;
  }

  public static void injectNetworkFactory(AppConfigurationServiceImpl instance, NetworkFactory networkFactory) {
    instance.networkFactory = networkFactory;
  }

  @Override
  public void injectMembers(AppConfigurationServiceImpl instance) {
      // The two assignments are independent, so their order carries no meaning.
      injectNetworkFactory(instance, networkFactoryProvider.get());
      injectApplication(instance, applicationProvider.get());
  }
}
