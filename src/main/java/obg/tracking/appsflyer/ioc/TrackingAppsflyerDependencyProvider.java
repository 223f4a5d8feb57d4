/*
 * Keeps the TrackingAppsflyerComponent in a static field shared by the whole process. set must run
 * before get, which AppsflyerTrackerImpl's constructor calls and which throws NullPointerException
 * while the field is unset.
 */
package obg.tracking.appsflyer.ioc;

import java.util.Objects;

public class TrackingAppsflyerDependencyProvider{

	private static TrackingAppsflyerComponent trackingAppsflyerComponent;

	public static TrackingAppsflyerComponent get() {
		return Objects.requireNonNull(trackingAppsflyerComponent, "The TrackingAppsflyerComponent was never instantiated. The module TrackingAppsflyerModule might not be listed in the @Root annotation.");
	}

	public static void set(TrackingAppsflyerComponent trackingAppsflyerComponent) {
        TrackingAppsflyerDependencyProvider.trackingAppsflyerComponent = trackingAppsflyerComponent;
	}

}
