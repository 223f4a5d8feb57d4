/*
 * Gives ActivityLifecycleMonitor implementations a base with empty bodies for all seven callbacks.
 * Being abstract, it is only used through subclasses, and an override need not call super because
 * the base adds no behavior.
 */
package obg.common.core.lifecycle;

import android.app.Activity;
import android.os.Bundle;

/**
 * Does nothing on every event, so a monitor overrides only the events it cares about.
 */
public abstract class AbstractActivityLifecycleMonitor implements ActivityLifecycleMonitor {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
