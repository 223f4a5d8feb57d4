package obg.common.core.lifecycle;

import android.app.Activity;
import android.os.Bundle;

/**
 * Told about every activity lifecycle event through the ActivityLifecycleService, so modules
 * can react to the app coming to the foreground without each registering with the Application.
 */
public interface ActivityLifecycleMonitor {

    /**
     * Same signatures as the Application's activity lifecycle callbacks. savedInstanceState is
     * null on a fresh start.
     */
    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle outState);

    void onActivityDestroyed(Activity activity);
}
