/*
 * Tracks Android activity lifecycle events for the whole application and passes each one on to the
 * registered monitors. The constructor has the dependency provider fill in the Application, then
 * registers this object as that application's lifecycle callbacks, so injection must come first.
 * onActivityStarted also records the started activity in a weak reference, which
 * getCurrentActivity reads back. Each callback loops over the copy-on-write monitor set and
 * catches any Throwable per monitor, so one failing monitor neither skips the rest nor escapes
 * into the platform's dispatch.
 */
package obg.common.core.lifecycle.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import obg.common.core.ioc.CommonCoreDependencyProvider;
import obg.common.core.lifecycle.ActivityLifecycleMonitor;
import obg.common.core.lifecycle.ActivityLifecycleService;

public class ActivityLifecycleServiceImpl implements ActivityLifecycleService, Application.ActivityLifecycleCallbacks {
    private static final Logger log = LoggerFactory.getLogger(ActivityLifecycleServiceImpl.class);
    private static final String LOG_TAG = ActivityLifecycleServiceImpl.class.getSimpleName();

    /**
     * Package-private so the members injector in this package can assign it; it stays null until
     * injection runs.
     */
    Application application;
    /**
     * Weak, so holding the last started activity does not keep it in memory after it is destroyed;
     * null until the first onActivityStarted.
     */
    private WeakReference<Activity> currentActivityRef;

    /**
     * Copied on write, so a monitor may register or unregister one from inside a callback while
     * the callbacks go through the set.
     */
    Set<ActivityLifecycleMonitor> monitors = new CopyOnWriteArraySet<>();

    /**
     * Injection must come before registration, because the registration call goes through the
     * injected application field.
     */
    public ActivityLifecycleServiceImpl(){
        CommonCoreDependencyProvider.get().inject(this);

        application.registerActivityLifecycleCallbacks(this);

    }

    /**
     * Gives the most recently started activity, since the reference is set only on start and never
     * cleared on stop or destroy. Returns null before any activity has started, or once that
     * activity has been garbage-collected.
     */
    @Nullable
    @Override
    public Activity getCurrentActivity() {
        if (currentActivityRef == null) {
            return null;
        }

        return currentActivityRef.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The set's iterator walks a snapshot, so monitors added or removed during this loop only
        // affect later callbacks.
        for(ActivityLifecycleMonitor monitor : monitors) {
            try {
                monitor.onActivityCreated(activity, savedInstanceState);
            } catch (Throwable t) {
                // Creation failures are logged at error level, while every other callback logs at
                // warn.
                log.error(LOG_TAG, String.format("Error [%s] on Activity Created for monitor: [%s]", t.getMessage(), monitor.getClass().getName()), t);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for(ActivityLifecycleMonitor monitor : monitors) {
            try {
                monitor.onActivityDestroyed(activity);
            } catch (Throwable t) {
                log.warn(LOG_TAG, String.format("Error [%s] on Activity Destroyed for monitor: [%s]", t.getMessage(), monitor.getClass().getName()), t);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for(ActivityLifecycleMonitor monitor : monitors) {
            try {
                monitor.onActivityPaused(activity);
            } catch (Throwable t) {
                log.warn(LOG_TAG, String.format("Error [%s] on Activity Paused for monitor: [%s]", t.getMessage(), monitor.getClass().getName()), t);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for(ActivityLifecycleMonitor monitor : monitors) {
            try {
                monitor.onActivityResumed(activity);
            } catch (Throwable t) {
                log.warn(LOG_TAG, String.format("Error [%s] on Activity Resumed for monitor: [%s]", t.getMessage(), monitor.getClass().getName()), t);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for(ActivityLifecycleMonitor monitor : monitors) {
            try {
                monitor.onActivitySaveInstanceState(activity, outState);
            } catch (Throwable t) {
                log.warn(LOG_TAG, String.format("Error [%s] on Activity Save Instance State for monitor: [%s]", t.getMessage(), monitor.getClass().getName()), t);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Recorded before the monitors run, so a monitor calling getCurrentActivity from
        // onActivityStarted already sees this activity.
        currentActivityRef = new WeakReference<>(activity);

        for(ActivityLifecycleMonitor monitor : monitors) {
            try {
                monitor.onActivityStarted(activity);
            } catch (Throwable t) {
                log.warn(LOG_TAG, String.format("Error [%s] on Activity Started for monitor: [%s]", t.getMessage(), monitor.getClass().getName()), t);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for(ActivityLifecycleMonitor monitor : monitors) {
            try {
                monitor.onActivityStopped(activity);
            } catch (Throwable t) {
                log.warn(LOG_TAG, String.format("Error [%s] on Activity Stopped for monitor: [%s]", t.getMessage(), monitor.getClass().getName()), t);
            }
        }
    }

    /**
     * Takes effect from the next callback; a dispatch loop already running keeps its own snapshot.
     */
    @Override
    public void registerMonitor(ActivityLifecycleMonitor appLifecycleMonitor) {
        // Being a set, registering the same monitor twice has no extra effect.
        monitors.add(appLifecycleMonitor);
    }

    @Override
    public void unregisterMonitor(ActivityLifecycleMonitor appLifecycleMonitor) {
        // Removing a monitor that is not registered has no effect, and a loop already underway may
        // still call it once.
        monitors.remove(appLifecycleMonitor);
    }
}
