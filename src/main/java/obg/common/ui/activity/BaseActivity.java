package obg.common.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import obg.common.ui.theme.ThemeFactory;

/**
 * Base of the app's activities; subclasses inject themselves in their constructor, which also sets
 * the theme factory through BaseActivity_MembersInjector.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Package-private, so BaseActivity_MembersInjector in the same package can set it.
     */
    ThemeFactory themeFactory;
}
