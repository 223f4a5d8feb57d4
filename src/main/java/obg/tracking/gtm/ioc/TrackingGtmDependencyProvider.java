/*
 * Keeps the GTM module's component statically, so the bootstrap and the web interface can inject
 * themselves in their constructors; get throws NullPointerException until set runs.
 */
package obg.tracking.gtm.ioc;

import java.util.Objects;

public class TrackingGtmDependencyProvider{

	private static TrackingGtmComponent trackingGtmComponent;

	public static TrackingGtmComponent get() {
		return Objects.requireNonNull(trackingGtmComponent, "The TrackingGtmComponent was never instantiated. The module TrackingGtmModule might not be listed in the @Root annotation.");
	}

	public static void set(TrackingGtmComponent trackingGtmComponent) {
		TrackingGtmDependencyProvider.trackingGtmComponent = trackingGtmComponent;
	}

}
