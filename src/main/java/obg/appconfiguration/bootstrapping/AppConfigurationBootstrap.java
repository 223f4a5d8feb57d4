package obg.appconfiguration.bootstrapping;

import obg.common.core.bootstrap.Bootstrap;

/**
 * Start of the app-configuration module. Its services are created on first use through the DI graph, so
 * nothing runs here yet.
 */
public class AppConfigurationBootstrap implements Bootstrap {

    @Override
    public void init() {
    }

    @Override
    public void asyncInit() {
    }
}
