package obg.customers.model.response;

/**
 * The customer as the customers endpoints describe them.
 */
public class Customer {

    /**
     * One login of the customer, the current one included. The app only counts them, so it reads
     * none of the fields the API sends.
     */
    public static class CustomerLastLogin {
    }
}
