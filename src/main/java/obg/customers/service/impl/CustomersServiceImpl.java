package obg.customers.service.impl;

import static obg.common.core.networking.AbstractModelHandler.on;

import obg.common.core.networking.NetworkFactory;
import obg.common.core.networking.ResponseObserver;
import obg.common.core.networking.model.Blank;
import obg.common.core.networking.model.OBGError;
import obg.customers.api.CustomersApi;
import obg.common.core.networking.Trigger;
import obg.customers.listener.CurrentCustomerListener;
import obg.customers.listener.TermsAndConditionsListener;
import obg.customers.model.request.TermsAndConditionsToken;
import obg.customers.model.error.CustomersOBGError;
import obg.customers.model.response.Customer;
import obg.customers.service.CustomersService;

/**
 * Asks the operator's API about the logged-in customer. It sends no session itself: the
 * authentication service adds the session header to every request while logged in.
 */
public class CustomersServiceImpl implements CustomersService {

    private final CustomersApi api;
    private final NetworkFactory networkFactory;

    public CustomersServiceImpl(CustomersApi api, NetworkFactory networkFactory) {
        this.api = api;
        this.networkFactory = networkFactory;
    }

    /**
     * A network failure or an unreadable body arrives as a plain OBGError, so every error is
     * wrapped to reach the listener as a CustomersOBGError.
     */
    @Override
    @SuppressWarnings("unchecked")
    public ResponseObserver<CurrentCustomerListener<Customer.CustomerLastLogin[]>> getCustomerLastLogins() {
        // The double cast is how a generic listener type is passed, since
        // CurrentCustomerListener.class carries no type argument.
        final ResponseObserver<CurrentCustomerListener<Customer.CustomerLastLogin[]>> observer = networkFactory.createNetworkResponseObserver(
                api.getCustomerLastLogins(), (Class<CurrentCustomerListener<Customer.CustomerLastLogin[]>>) (Class<?>) CurrentCustomerListener.class);
        // These handlers mirror the models CustomersApi maps for this call: the array for 200,
        // Blank for 401, OBGError for the rest. The Blank handler is what tells a missing session
        // apart from a failure.
        observer.networkingResponseListeners(
                on(Customer.CustomerLastLogin[].class, lastLogins -> observer.getListener().onCurrentCustomerReturned(lastLogins)),
                on(Blank.class, blank -> observer.getListener().onNoSessionProvided()),
                on(OBGError.class, error -> observer.getListener().onGetCurrentCustomerFailed(new CustomersOBGError(error))));
        return observer;
    }

    @Override
    public ResponseObserver<TermsAndConditionsListener> acceptTermsAndConditions(TermsAndConditionsToken token) {
        // Both acceptances share one handler set, so terms and privacy policy report through the
        // same listener methods.
        return acceptance(api.acceptTermsAndConditions(token));
    }

    @Override
    public ResponseObserver<TermsAndConditionsListener> acceptPrivacyPolicyAgreement(TermsAndConditionsToken token) {
        return acceptance(api.acceptPrivacyPolicyAgreement(token));
    }

    private ResponseObserver<TermsAndConditionsListener> acceptance(Trigger trigger) {
        // Only Blank and OBGError are handled, matching the two models the API maps for
        // acceptances. The error's details are not passed on.
        final ResponseObserver<TermsAndConditionsListener> observer = networkFactory.createNetworkResponseObserver(trigger, TermsAndConditionsListener.class);
        observer.networkingResponseListeners(
                on(Blank.class, blank -> observer.getListener().onTermsAndConditionsAccepted()),
                on(OBGError.class, error -> observer.getListener().onAcceptTermsAndConditionsFailed()));
        return observer;
    }

    /**
     * The history holds the login just made, so a single entry means no earlier login: the first
     * one. An empty history cannot tell either way.
     */
    @Override
    public int determineLoginType(Customer.CustomerLastLogin[] customerLastLogins) {
        // Zero means unknown, not a first login: a null or empty history lacks even the current
        // login.
        if (customerLastLogins == null || customerLastLogins.length == 0) {
            return 0;
        }
        // E.g. [current] gives 1; [current, earlier], or any longer history, gives 2.
        return customerLastLogins.length == 1 ? 1 : 2;
    }
}
