/*
 * A static holder for the CommonCoreComponent: set stores it, and the common core's classes fetch
 * it through get to inject themselves.
 */
package obg.common.core.ioc;

import java.util.Objects;

public class CommonCoreDependencyProvider {

    private static CommonCoreComponent commonCoreComponent;

    public static CommonCoreComponent get() {
        // Throws NullPointerException with this message when set has not run yet.
        return Objects.requireNonNull(commonCoreComponent, "The CommonCoreComponent was never instantiated. The module CommonCoreModule might not be listed in the @Root annotation.");
    }

    public static void set(CommonCoreComponent commonCoreComponent) {
        CommonCoreDependencyProvider.commonCoreComponent = commonCoreComponent;
    }

}
