package obg.tracking.gtm.bootstrapping;

import obg.common.core.bootstrap.Bootstrap;
import obg.tracking.appsflyer.AppsflyerTracker;
import obg.tracking.gtm.GtmTracker;
import obg.tracking.gtm.ioc.TrackingGtmDependencyProvider;

/**
 * Sets up the trackers that the site's page events and the login events reach: the GTM tracker
 * registers with the tracking broker, Appsflyer starts its SDK.
 */
public class TrackingGtmBootstrap implements Bootstrap {

    /**
     * Package-private so TrackingGtmBootstrap_MembersInjector can set it; it is filled by the
     * constructor's injection.
     */
    GtmTracker gtmTracker;

    AppsflyerTracker appsflyerTracker;

    public TrackingGtmBootstrap() {
        // Throws NullPointerException unless TrackingGtmDependencyProvider was set first.
        TrackingGtmDependencyProvider.get().inject(this);
    }

    @Override
    public void init() {
        gtmTracker.setup();
    }

    /**
     * The SDK start can fail without keeping the app from starting.
     */
    @Override
    public void asyncInit() {
        appsflyerTracker.setup();
    }
}
