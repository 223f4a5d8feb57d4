package obg.customer.login.ui.tracking;

import obg.authentication.listener.LoginListener;
import obg.common.core.tracking.TrackingBroker;
import obg.customer.login.ui.CustomerLoginUiConstants;
import obg.customer.login.ui.ioc.CustomerLoginUiDependencyProvider;
import obg.customers.listener.CurrentCustomerListener;
import obg.customers.model.error.CustomersOBGError;
import obg.customers.model.response.Customer;
import obg.customers.service.CustomersService;

/**
 * Listens for customer login events and tracks them.
 */
public abstract class TrackedLoginListener implements LoginListener {

    TrackingBroker trackingBroker;
    CustomersService customersService;

    /**
     * Fields are injected here, so the dependency provider must already be set up before any
     * subclass is built.
     */
    public TrackedLoginListener() {
        CustomerLoginUiDependencyProvider.get().inject(this);
    }

    /**
     * Tracks customer login, determining the login type to distinguish between the first login and subsequent logins.
     */
    private void trackLogin() {
        // The listener runs only after run() is called. Which callback fires depends on the
        // last-logins request.
        customersService.getCustomerLastLogins().listener(new CurrentCustomerListener<Customer.CustomerLastLogin[]>() {

            @Override
            public void onCurrentCustomerReturned(Customer.CustomerLastLogin[] customerLastLogin) {
                int loginType = customersService.determineLoginType(customerLastLogin);

                // Login type 0 tracks "loginSuccessNotSet", 1 tracks "loginFirst" and 2 tracks
                // "loginExisting". Any other value tracks nothing.
                switch (loginType) {
                    case 0:
                        trackingBroker.track(CustomerLoginUiConstants.tracking.LOGIN_SUCCESS_NOT_SET);
                        break;
                    case 1:
                        trackingBroker.track(CustomerLoginUiConstants.tracking.LOGIN_FIRST);
                        break;
                    case 2:
                        trackingBroker.track(CustomerLoginUiConstants.tracking.LOGIN_EXISTING);
                        break;
                    default:
                        break;
                }
            }

            // A failed lookup and a missing session are both counted as an existing-customer
            // login.
            @Override
            public void onGetCurrentCustomerFailed(CustomersOBGError error) {
                trackingBroker.track(CustomerLoginUiConstants.tracking.LOGIN_EXISTING);
            }

            @Override
            public void onNoSessionProvided() {
                trackingBroker.track(CustomerLoginUiConstants.tracking.LOGIN_EXISTING);
            }
        }).run();
    }

    @Override
    public void onLoggedIn() {
        trackLogin();
    }

    /**
     * For subclasses that override onLoggedIn to route the screens: they call this to still track
     * the login. The login method (0 password, 1 PIN, 2 biometrics) does not change the event.
     */
    protected void onTrackLogin(int loginMethod) {
        trackLogin();
    }
}
