package obg.content.bootstrapping;

import obg.common.core.bootstrap.Bootstrap;

/**
 * Start of the content module. Its services are created on first use through the DI graph, so
 * nothing runs here yet.
 */
public class ContentBootstrap implements Bootstrap {

    /**
     * Both hooks stay empty; the Bootstrap interface requires them.
     */
    @Override
    public void init() {
    }

    @Override
    public void asyncInit() {
    }
}
