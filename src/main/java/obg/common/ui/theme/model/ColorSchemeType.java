package obg.common.ui.theme.model;

/**
 * The named colours of the app's theme, each with its colour.
 */
public enum ColorSchemeType {
    /** Text on the primary buttons and on notifications. */
    ButtonPrimary001(0xFFFFFFFF);

    private final int color;

    ColorSchemeType(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
