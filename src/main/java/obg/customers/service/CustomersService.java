package obg.customers.service;

import obg.common.core.networking.ResponseObserver;
import obg.customers.listener.CurrentCustomerListener;
import obg.customers.listener.TermsAndConditionsListener;
import obg.customers.model.request.TermsAndConditionsToken;
import obg.customers.model.response.Customer;

/**
 * Requests about the logged-in customer; the session is the one the authentication service sends.
 */
public interface CustomersService {

    /** The logged-in customer's last logins, newest first, the current one included. */
    ResponseObserver<CurrentCustomerListener<Customer.CustomerLastLogin[]>> getCustomerLastLogins();

    /**
     * The kind of the current login for tracking: 0 not set (no history to tell from), 1 the
     * customer's first login, 2 a login of an existing customer.
     */
    int determineLoginType(Customer.CustomerLastLogin[] customerLastLogins);

    /** Accepts the terms with the token of the login they refused. */
    ResponseObserver<TermsAndConditionsListener> acceptTermsAndConditions(TermsAndConditionsToken token);

    /** Accepts the updated privacy policy with the token of the login it refused. */
    ResponseObserver<TermsAndConditionsListener> acceptPrivacyPolicyAgreement(TermsAndConditionsToken token);
}
