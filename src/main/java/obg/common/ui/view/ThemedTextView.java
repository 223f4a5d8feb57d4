package obg.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import obg.common.ui.theme.ThemeFactory;
import obg.common.ui.theme.model.ColorSchemeType;

/**
 * A text view in the theme's colours.
 */
public class ThemedTextView extends AppCompatTextView {

    public ThemedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Gives any text view the colour the theme names. */
    public static void setTextColor(TextView textView, ColorSchemeType colorSchemeType) {
        // Builds a ThemeFactory on the view's context at each call; an enum name with no matching
        // colour resource throws there.
        textView.setTextColor(new ThemeFactory(textView.getContext()).getColor(colorSchemeType.name()));
    }
}
