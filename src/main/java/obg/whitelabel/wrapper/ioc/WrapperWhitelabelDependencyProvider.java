/*
 * Static holder for the wrapper's component. get() throws a NullPointerException with a message
 * until set() has run, and set(null) brings that state back.
 */
package obg.whitelabel.wrapper.ioc;

import java.util.Objects;

public class WrapperWhitelabelDependencyProvider {

    private static WrapperWhitelabelComponent wrapperWhitelabelComponent;

    public static WrapperWhitelabelComponent get() {
        return Objects.requireNonNull(wrapperWhitelabelComponent, "The WrapperWhitelabelComponent was never instantiated. WrapperWhitelabelDependencyControl.initialize must run first.");
    }

    public static void set(WrapperWhitelabelComponent wrapperWhitelabelComponent) {
        WrapperWhitelabelDependencyProvider.wrapperWhitelabelComponent = wrapperWhitelabelComponent;
    }
}
