package obg.tracking.appsflyer.ioc;

import obg.tracking.appsflyer.AppsflyerTracker;
import obg.tracking.appsflyer.impl.AppsflyerTrackerImpl;

/**
 * Provides the Appsflyer tracker; the tracker injects itself, so the component must be set in
 * TrackingAppsflyerDependencyProvider first. The root keeps the one it gets as a singleton.
 */
public class TrackingAppsflyerModule {

    public AppsflyerTracker provideAppsflyerService() {
        // Builds a new tracker on each call; it is a singleton only because the root keeps the
        // first one.
        return new AppsflyerTrackerImpl();
    }
}
