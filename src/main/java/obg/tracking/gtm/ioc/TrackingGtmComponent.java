package obg.tracking.gtm.ioc;

import obg.tracking.gtm.bootstrapping.TrackingGtmBootstrap;
import obg.tracking.gtm.impl.AnalyticsWebInterface;
import obg.tracking.gtm.impl.GtmTrackerImpl;

/**
 * What the GTM module injects; the root component implements it with the checked-in members
 * injectors.
 */
public interface TrackingGtmComponent {

    /**
     * Each inject fills the given instance's fields from the component's shared services.
     */
    void inject(GtmTrackerImpl gtmTracker);

    void inject(AnalyticsWebInterface analyticsWebInterface);

    void inject(TrackingGtmBootstrap trackingGtmBootstrap);
}
