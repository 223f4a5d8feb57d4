package obg.common.core.lifecycle;

import android.app.Activity;

/**
 * Knows the current activity and fans activity lifecycle events out to registered monitors.
 */
public interface ActivityLifecycleService {

    /**
     * The most recently started activity, or null before any started or once it was collected.
     */
    Activity getCurrentActivity();

    /**
     * A monitor sees the events of every activity, so it checks the Activity argument when only
     * one matters.
     */
    void registerMonitor(ActivityLifecycleMonitor monitor);

    void unregisterMonitor(ActivityLifecycleMonitor monitor);
}
