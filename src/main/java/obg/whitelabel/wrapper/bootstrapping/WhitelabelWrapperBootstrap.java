package obg.whitelabel.wrapper.bootstrapping;

import obg.common.core.bootstrap.Bootstrap;

/**
 * Start of the wrapper module. Its services are created on first use through the DI graph, so
 * nothing runs here yet.
 */
public class WhitelabelWrapperBootstrap implements Bootstrap {

    @Override
    public void init() {
    }

    @Override
    public void asyncInit() {
    }
}
