/*
 * Dagger members injector for LocaleServiceImpl that holds one provider per dependency:
 * configuration service, application and network factory. injectMembers takes one instance from
 * each provider and writes it into the matching package-private field through the static inject
 * methods, in that order. The static methods let callers inject single dependencies directly
 * without building an injector.
 */
package obg.common.core.locale;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.common.core.configuration.ConfigurationService;
import obg.common.core.networking.NetworkFactory;

public final class LocaleServiceImpl_MembersInjector implements MembersInjector<LocaleServiceImpl> {
    private final Provider<ConfigurationService> configurationServiceProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<NetworkFactory> networkFactoryProvider;

    /**
     * Keeps the providers themselves, so no dependency is looked up until injectMembers runs.
     */
    public LocaleServiceImpl_MembersInjector(Provider<ConfigurationService> configurationServiceProvider, Provider<Application> applicationProvider, Provider<NetworkFactory> networkFactoryProvider) {
        this.configurationServiceProvider = configurationServiceProvider;
        this.applicationProvider = applicationProvider;
        this.networkFactoryProvider = networkFactoryProvider;
    }

    /**
     * Factory that builds an injector around the three providers, passed in the order
     * configuration service, application, network factory.
     */
    public static MembersInjector<LocaleServiceImpl> create(Provider<ConfigurationService> configurationServiceProvider, Provider<Application> applicationProvider, Provider<NetworkFactory> networkFactoryProvider) {
        return new LocaleServiceImpl_MembersInjector(configurationServiceProvider, applicationProvider, networkFactoryProvider);
    }

    @Override
    public void injectMembers(LocaleServiceImpl instance) {
        // Each provider is asked once per call, so a single call wires all three fields before it
        // returns.
        injectConfigurationService(instance, this.configurationServiceProvider.get());
        injectApplication(instance, this.applicationProvider.get());
        injectNetworkFactory(instance, this.networkFactoryProvider.get());
    }

    /**
     * Writes the field directly, which works because it is package-private and this class shares
     * its package.
     */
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
