package obg.common.ui.bootstrapping;

import com.joanzapata.iconify.Iconify;

import obg.common.core.bootstrap.Bootstrap;
import obg.common.ui.iconify.iconfont.IconFontModule;

/**
 * Registers the app's icon font, which screens draw their IconFont icons with; the theme factory,
 * dialogs and navigation are created on demand through the DI graph.
 */
public class CommonUiBootstrap implements Bootstrap {

    @Override
    public void init() {
        // This must run before any IconFont is drawn, since Iconify finds an icon's font only
        // through registered modules.
        Iconify.with(new IconFontModule());
    }

    @Override
    public void asyncInit() {
    }
}
