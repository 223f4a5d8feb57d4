package obg.common.core.locale;

import android.app.Application;

import c.b_2;

import f.a.a_2;

import obg.common.core.configuration.ConfigurationService;
import obg.common.core.networking.NetworkFactory;

/**
 * Injects the configuration service, application and network factory into LocaleServiceImpl's
 * package-private fields; all three must be set before the constructor uses networkFactory.
 */
public final class LocaleServiceImpl_MembersInjector implements b_2<LocaleServiceImpl> {
    private final a_2<ConfigurationService> configurationServiceProvider;

    private final a_2<Application> applicationProvider;

    private final a_2<NetworkFactory> networkFactoryProvider;

    public LocaleServiceImpl_MembersInjector(a_2<ConfigurationService> configurationServiceProvider, a_2<Application> applicationProvider, a_2<NetworkFactory> networkFactoryProvider) {
        this.configurationServiceProvider = configurationServiceProvider;
        this.applicationProvider = applicationProvider;
        this.networkFactoryProvider = networkFactoryProvider;
    }

    public static b_2<LocaleServiceImpl> create(a_2<ConfigurationService> configurationServiceProvider, a_2<Application> applicationProvider, a_2<NetworkFactory> networkFactoryProvider) {
        return new LocaleServiceImpl_MembersInjector(configurationServiceProvider, applicationProvider, networkFactoryProvider);
    }

    @Override
    public void injectMembers(LocaleServiceImpl instance) {
        // Each provider is queried once per injection, so the instance keeps whatever objects were
        // current at construction.
        injectConfigurationService(instance, this.configurationServiceProvider.get());
        injectApplication(instance, this.applicationProvider.get());
        injectNetworkFactory(instance, this.networkFactoryProvider.get());
    }

    public static void injectConfigurationService(LocaleServiceImpl instance, ConfigurationService configurationService) {
        instance.configurationService = configurationService;
    }

    public static void injectApplication(LocaleServiceImpl instance, Application application) {
        instance.application = application;
    }

    public static void injectNetworkFactory(LocaleServiceImpl instance, NetworkFactory networkFactory) {
        instance.networkFactory = networkFactory;
    }
}
