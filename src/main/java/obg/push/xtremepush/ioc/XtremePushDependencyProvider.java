/*
 * Holds one process-wide XtremePushComponent in a static field. set must run before get, which
 * throws a NullPointerException with a setup hint while the field is still null.
 */
package obg.push.xtremepush.ioc;

import java.util.Objects;

public class XtremePushDependencyProvider{

	private static XtremePushComponent xtremePushComponent;

	public static XtremePushComponent get() {
		return Objects.requireNonNull(xtremePushComponent, "The XtremePushComponent was never instantiated. The module XtremePushModule might not be listed in the @Root annotation.");
	}

	public static void set(XtremePushComponent xtremePushComponent) {
		XtremePushDependencyProvider.xtremePushComponent = xtremePushComponent;
	}

}
