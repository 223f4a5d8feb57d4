package obg.customers.model.error;

import obg.common.core.networking.model.OBGError;

/**
 * An error of the customers endpoints.
 */
public class CustomersOBGError extends OBGError {

    public CustomersOBGError() {
    }

    /** Wraps an error parsed as the base type (or made up by the app), keeping its code and message. */
    public CustomersOBGError(OBGError error) {
        // Lets the service rewrap a plain OBGError, such as a network failure, for the listener.
        super(error);
    }
}
