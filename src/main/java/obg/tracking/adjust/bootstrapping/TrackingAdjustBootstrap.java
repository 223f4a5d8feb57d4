package obg.tracking.adjust.bootstrapping;

import obg.common.core.bootstrap.Bootstrap;

/**
 * Start of the Adjust tracking module. Its services are created on first use through the DI graph, so
 * nothing runs here yet.
 */
public class TrackingAdjustBootstrap implements Bootstrap {

    /**
     * Both hooks stay empty: the services need no start-up work.
     */
    @Override
    public void init() {
    }

    @Override
    public void asyncInit() {
    }
}
