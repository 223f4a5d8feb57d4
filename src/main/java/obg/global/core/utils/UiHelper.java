package obg.global.core.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions shared by the views.
 */
public final class UiHelper {

    private UiHelper() {
    }

    /**
     * Density-independent pixels to pixels on the context's screen; callers round as they need.
     */
    public static float dp2px(Context context, float dp) {
        // E.g. 16 dp on a screen of density 2.0 gives 32.0 px, unrounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
