/*
 * Static holder for the login UI component. set must run before any fragment constructor calls
 * get, which throws NullPointerException with its message when nothing was set.
 */
package obg.customer.login.ui.ioc;

import java.util.Objects;

public class CustomerLoginUiDependencyProvider {

    private static CustomerLoginUiComponent customerLoginUiComponent;

    public static CustomerLoginUiComponent get() {
        return Objects.requireNonNull(customerLoginUiComponent, "The CustomerLoginUiComponent was never instantiated.");
    }

    public static void set(CustomerLoginUiComponent customerLoginUiComponent) {
        CustomerLoginUiDependencyProvider.customerLoginUiComponent = customerLoginUiComponent;
    }
}
