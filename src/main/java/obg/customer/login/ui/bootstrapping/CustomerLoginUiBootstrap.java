package obg.customer.login.ui.bootstrapping;

import obg.common.core.bootstrap.Bootstrap;
import obg.common.core.feature.FeatureRegistry;
import obg.customer.login.ui.feature.CustomerLoginUiFeatures;
import obg.customer.login.ui.ioc.CustomerLoginUiDependencyProvider;

/**
 * Registers the login module's features, so the main screen can read them at its start.
 */
public class CustomerLoginUiBootstrap implements Bootstrap {

    /**
     * Package-private, so the generated members injector can set it directly.
     */
    FeatureRegistry featureRegistry;

    public CustomerLoginUiBootstrap() {
        // The field is filled here, so the provider's component must be in place before this
        // bootstrap is built.
        CustomerLoginUiDependencyProvider.get().inject(this);
    }

    @Override
    public void init() {
        featureRegistry.register(new CustomerLoginUiFeatures.LoginShowAtStartup());
    }

    @Override
    public void asyncInit() {
    }
}
