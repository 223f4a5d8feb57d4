/*
 * Dagger members injector for ContentServiceImpl. It keeps one provider per injected field. On
 * injectMembers it takes a value from each provider and writes it straight into the
 * package-private fields networkFactory and configurationService. The static inject methods let
 * each field be set on its own.
 */
package obg.content.service.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.common.core.configuration.ConfigurationService;
import obg.common.core.networking.NetworkFactory;

public final class ContentServiceImpl_MembersInjector implements MembersInjector<ContentServiceImpl> {
  private final Provider<NetworkFactory> networkFactoryProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  public ContentServiceImpl_MembersInjector(Provider<NetworkFactory> networkFactoryProvider,
      Provider<ConfigurationService> configurationServiceProvider) {
    this.networkFactoryProvider = networkFactoryProvider;
    this.configurationServiceProvider = configurationServiceProvider;
  }

  public static MembersInjector<ContentServiceImpl> create(
      Provider<NetworkFactory> networkFactoryProvider,
      Provider<ConfigurationService> configurationServiceProvider) {
    return new ContentServiceImpl_MembersInjector(networkFactoryProvider, configurationServiceProvider); 
  }

  @Override
  public void injectMembers(ContentServiceImpl instance) {
    // Each call asks the provider again, so the provider's own scope decides whether instances are
    // shared between injections.
    injectNetworkFactory(instance, networkFactoryProvider.get());
    injectConfigurationService(instance, configurationServiceProvider.get());
  }

  public static void injectNetworkFactory(ContentServiceImpl instance,
      NetworkFactory networkFactory) {
    instance.networkFactory = networkFactory;
  }

  public static void injectConfigurationService(ContentServiceImpl instance,
      ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }
}
