package obg.appconfiguration.ioc;

import obg.appconfiguration.service.AppConfigurationService;
import obg.appconfiguration.service.impl.AppConfigurationServiceImpl;

/**
 * Creates the module's services; the root component keeps one of each for the app. The service
 * injects itself, so AppConfigurationDependencyProvider must be set first.
 */
public class AppConfigurationModule {

    /**
     * Each call creates a fresh service that injects itself in its constructor.
     */
    public AppConfigurationService provideAppConfigurationService() {
        return new AppConfigurationServiceImpl();
    }
}
