/*
 * Keeps the module's ContentComponent in a static field. set must run before get, because get
 * throws NullPointerException while the field is null.
 */
package obg.content.ioc;

import java.util.Objects;

public class ContentDependencyProvider{

	private static ContentComponent contentComponent;

	public static ContentComponent get() {
		return Objects.requireNonNull(contentComponent, "The ContentComponent was never instantiated. The module ContentModule might not be listed in the @Root annotation.");
	}

	public static void set(ContentComponent contentComponent) {
		ContentDependencyProvider.contentComponent = contentComponent;
	}

}
