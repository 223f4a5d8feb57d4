package obg.customers.ioc;

import obg.common.core.networking.NetworkFactory;
import obg.customers.api.CustomersApi;
import obg.customers.service.CustomersService;
import obg.customers.service.impl.CustomersServiceImpl;

/**
 * Creates the customers module's objects; the root component keeps one service for the app.
 */
public class CustomersModule {

    /** The API's base URL is read here, so the apiEndpoint setting must be final by then. */
    public CustomersApi provideCustomersApi(NetworkFactory networkFactory) {
        return networkFactory.create(CustomersApi.class);
    }

    /**
     * The service also takes the factory because it builds each response observer itself; the API
     * only yields the triggers.
     */
    public CustomersService provideCustomersService(CustomersApi customersApi, NetworkFactory networkFactory) {
        return new CustomersServiceImpl(customersApi, networkFactory);
    }
}
