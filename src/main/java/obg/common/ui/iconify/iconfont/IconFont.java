package obg.common.ui.iconify.iconfont;

import com.joanzapata.iconify.Icon;

/**
 * The icons of the app's icon font (IconFontModule): the toolbar's and the screens' own.
 */
public enum IconFont implements Icon {
    /**
     * The constant name is the icon's key, so renaming one changes the key that any text uses to
     * name it.
     */
    back('\u2190'),
    /**
     * Each character must be a glyph's code point in fonts/iconfont.ttf.
     */
    pin_successful('\u2713');

    private final char character;

    IconFont(char character) {
        this.character = character;
    }

    @Override
    public String key() {
        return name();
    }

    @Override
    public char character() {
        return character;
    }
}
