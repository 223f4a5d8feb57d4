package obg.global.core.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Moves work onto the main thread.
 */
public final class ThreadHelper {

    private ThreadHelper() {
    }

    /**
     * Runs the runnable now when called on the main thread, else posts it there.
     */
    public static void runInMainThread(Runnable runnable) {
        // On the main thread the runnable finishes before this returns. From other threads it runs
        // later, so callers must not rely on either order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
