package obg.common.ui.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Guards for callbacks that arrive after a screen has gone, such as network answers.
 */
public class UICheckUtil {

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isFragmentAttached(Fragment fragment) {
        // Being added is not enough, because the host activity may already be finishing or
        // destroyed.
        return fragment != null && fragment.isAdded() && isActivityAlive(fragment.getActivity());
    }
}
