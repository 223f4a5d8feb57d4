/*
 * Constructs the common core's services by hand, one per provider method, with no caching here.
 * Four methods take collaborators as arguments: the Application for the configuration and app
 * information, and the ConfigurationService for the feature registry and the network factory. So
 * the ConfigurationService must be provided first, and the same instance handed to both of its
 * consumers.
 */
package obg.common.core.ioc;

import android.app.Application;

import obg.common.core.bootstrap.BootstrapperFactory;
import obg.common.core.configuration.ConfigurationService;
import obg.common.core.configuration.impl.ConfigurationServiceImpl;
import obg.common.core.device.AppInformationFactory;
import obg.common.core.download.AppDownloader;
import obg.common.core.expressions.ExpressionFactory;
import obg.common.core.feature.FeatureRegistry;
import obg.common.core.feature.FeatureRegistryImpl;
import obg.common.core.lifecycle.ActivityLifecycleService;
import obg.common.core.lifecycle.impl.ActivityLifecycleServiceImpl;
import obg.common.core.locale.LocaleService;
import obg.common.core.locale.LocaleServiceImpl;
import obg.common.core.networking.NetworkFactory;
import obg.common.core.parser.ParserProvider;
import obg.common.core.scheduler.Scheduler;
import obg.common.core.scheduler.impl.SchedulerImpl;

/**
 * Creates the common core's services. Each call makes a new instance: the root component calls
 * these once and keeps the results as singletons. Services that inject themselves
 * (LocaleServiceImpl, ActivityLifecycleServiceImpl, SchedulerImpl) need CommonCoreDependencyProvider set first.
 */
public class CommonCoreModule {

    /**
     * The root of the dependency chain: its result is the argument of provideFeatureRegistry and
     * provideNetworkFactory.
     */
    public ConfigurationService provideConfigurationService(Application application) {
        return new ConfigurationServiceImpl(application);
    }

    public FeatureRegistry provideFeatureRegistry(ConfigurationService configurationService) {
        return new FeatureRegistryImpl(configurationService);
    }

    /**
     * Calling this twice yields two providers, each holding its own Gson-backed JSON parser.
     */
    public ParserProvider provideParserProvider() {
        return new ParserProvider();
    }

    public ExpressionFactory provideExpressionFactory() {
        return new ExpressionFactory();
    }

    public AppInformationFactory provideAppInformationFactory(Application application) {
        return new AppInformationFactory(application);
    }

    /**
     * NetworkFactory reads the apiEndpoint setting from this ConfigurationService on every
     * create() and rebuilds its Retrofit client when the value differs, so it must be the same
     * instance the rest of the app configures.
     */
    public NetworkFactory provideNetworkFactory(ConfigurationService configurationService) {
        return new NetworkFactory(configurationService);
    }

    public LocaleService provideLocaleService() {
        return new LocaleServiceImpl();
    }

    public BootstrapperFactory provideBootstrapperFactory() {
        return new BootstrapperFactory();
    }

    public ActivityLifecycleService provideActivityLifecycleService() {
        return new ActivityLifecycleServiceImpl();
    }

    public Scheduler provideScheduler() {
        return new SchedulerImpl();
    }

    public AppDownloader provideAppDownloader() {
        return new AppDownloader();
    }
}
