package obg.appconfiguration.bootstrapping;

import obg.appconfiguration.service.update.BackgroundUpdateService;
import obg.common.core.bootstrap.Bootstrap;

/**
 * Start of the app-configuration module: it starts the background update. The services are
 * created on first use through the DI graph.
 */
public class AppConfigurationBootstrap implements Bootstrap {

    /**
     * Nothing runs synchronously; the background update starts in asyncInit.
     */
    @Override
    public void init() {
    }

    /**
     * The app runs without the background update when the scheduler can't start it.
     */
    @Override
    public void asyncInit() {
        // The service injects itself on construction, so the component must already be set.
        new BackgroundUpdateService().start();
    }
}
