package obg.tracking.gtm.bootstrapping;

import obg.common.core.bootstrap.Bootstrap;

/**
 * Start of the GTM tracking module. Its services are created on first use through the DI graph, so
 * nothing runs here yet.
 */
public class TrackingGtmBootstrap implements Bootstrap {

    @Override
    public void init() {
    }

    @Override
    public void asyncInit() {
    }
}
