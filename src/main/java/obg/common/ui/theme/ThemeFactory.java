package obg.common.ui.theme;

/**
 * The app's colour theme, handed to every screen through BaseActivity.
 */
public class ThemeFactory {
}
