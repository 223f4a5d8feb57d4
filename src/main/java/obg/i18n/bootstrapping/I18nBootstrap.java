package obg.i18n.bootstrapping;

import obg.common.core.bootstrap.Bootstrap;

/**
 * Start of the i18n module. Its services are created on first use through the DI graph, so
 * nothing runs here yet.
 */
public class I18nBootstrap implements Bootstrap {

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
