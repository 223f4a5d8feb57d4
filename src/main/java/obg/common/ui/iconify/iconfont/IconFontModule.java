package obg.common.ui.iconify.iconfont;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

/**
 * The app's icon font for Iconify, which draws an IconFont only once its module is registered
 * (CommonUiBootstrap does it at start).
 */
public class IconFontModule implements IconFontDescriptor {

    @Override
    public String ttfFileName() {
        // The path is under the app's assets, where Iconify loads the font from.
        return "fonts/iconfont.ttf";
    }

    @Override
    public Icon[] characters() {
        return IconFont.values();
    }
}
