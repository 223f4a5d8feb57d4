package obg.global.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Facts about the running app that modules read at start.
 */
public final class AppHelper {

    private AppHelper() {
    }

    /**
     * True for a build marked debuggable (android:debuggable, set by debug builds).
     */
    public static boolean isAppDebuggable(Context context) {
        // Reads the flag of the installed app at run time, so it holds for any build marked
        // debuggable, whatever its build type.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
