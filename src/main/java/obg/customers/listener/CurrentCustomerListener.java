package obg.customers.listener;

import obg.customers.model.error.CustomersOBGError;

/**
 * The outcome of a request about the logged-in customer. Exactly one method is called per request.
 *
 * @param <T> what the request returns about the customer
 */
public interface CurrentCustomerListener<T> {

    void onCurrentCustomerReturned(T result);

    /**
     * Errors of every kind, network ones included, arrive wrapped as CustomersOBGError; a 401
     * comes to onNoSessionProvided instead.
     */
    void onGetCurrentCustomerFailed(CustomersOBGError error);

    /** The request carried no session the API knows, so there is no current customer. */
    void onNoSessionProvided();
}
