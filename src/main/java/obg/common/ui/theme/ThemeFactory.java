package obg.common.ui.theme;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

/**
 * The app's colour theme, handed to every screen through BaseActivity. Each scheme entry
 * (ColorSchemeType) is a colour resource of the same name, alpha included.
 */
public class ThemeFactory {

    private final Context context;

    public ThemeFactory(Context context) {
        this.context = context;
    }

    /**
     * Looks the colour up by name at run time. A name with no colour resource gives id 0, which
     * ContextCompat.getColor rejects with Resources.NotFoundException.
     */
    public int getColor(String colorSchemeType) {
        int id = context.getResources().getIdentifier(colorSchemeType, "color", context.getPackageName());
        return ContextCompat.getColor(context, id);
    }

    /**
     * Alpha alone, 0 to 255; for example 0x80FF0000 gives 128.
     */
    public int getColorAlpha(String colorSchemeType) {
        return Color.alpha(getColor(colorSchemeType));
    }
}
