package obg.tracking.appsflyer.ioc;

import obg.tracking.appsflyer.impl.AppsflyerTrackerImpl;

/**
 * What the Appsflyer module injects; the root component implements it with the checked-in
 * members injectors.
 */
public interface TrackingAppsflyerComponent {

    /**
     * The tracker calls this on itself, so the component must be set before the tracker is built.
     */
    void inject(AppsflyerTrackerImpl appsflyerTracker);
}
