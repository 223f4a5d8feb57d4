package obg.common.ui.bootstrapping;

import obg.common.core.bootstrap.Bootstrap;

/**
 * The common UI module keeps no state that needs setting up at start: its theme factory, dialogs
 * and navigation are created on demand through the DI graph.
 */
public class CommonUiBootstrap implements Bootstrap {

    @Override
    public void init() {
    }

    @Override
    public void asyncInit() {
    }
}
