package obg.tracking.gtm.ioc;

import java.util.Map;

import obg.common.core.state.GlobalState;
import obg.common.core.tracking.TrackingBroker;
import obg.tracking.gtm.GtmTracker;
import obg.tracking.gtm.impl.GtmTrackerImpl;

/**
 * Provides the GTM tracker and the tracking services it needs. Each call makes a new instance:
 * the root keeps the results as singletons (the broker must be one, as trackers register on it).
 * The tracker injects itself, so TrackingGtmDependencyProvider must be set first.
 */
public class TrackingGtmModule {

    public GtmTracker provideGtmTracker() {
        // A caller other than the root gets a separate tracker, which would register on the broker
        // again if set up.
        return new GtmTrackerImpl();
    }

    public TrackingBroker provideTrackingBroker() {
        // Call this only through the root's trackingBroker(), which keeps the one result.
        return new TrackingBroker();
    }

    /**
     * @param values the live map of app-wide values (e.g. customerId) the root keeps up to date
     */
    public GlobalState provideGlobalState(Map<String, String> values) {
        return new GlobalState(values);
    }
}
