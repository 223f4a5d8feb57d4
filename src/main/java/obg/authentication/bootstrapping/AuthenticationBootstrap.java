package obg.authentication.bootstrapping;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.inject.Inject;

import obg.authentication.feature.LogoutInvokeApiFeature;
import obg.authentication.ioc.AuthenticationDependencyProvider;
import obg.authentication.service.AuthenticationService;
import obg.common.core.bootstrap.Bootstrap;
import obg.common.core.feature.FeatureRegistry;

/**
 * Sets up the authentication module at start: registers its feature and makes sure the service
 * exists, so its session header provider is attached before the first API request.
 */
public class AuthenticationBootstrap implements Bootstrap {

    private static final Logger log = LoggerFactory.getLogger(AuthenticationBootstrap.class);

    @Inject
    FeatureRegistry featureRegistry;

    @Inject
    AuthenticationService authenticationService;

    /**
     * Injects on construction, so the component must be set before the bootstrap is built.
     */
    public AuthenticationBootstrap() {
        AuthenticationDependencyProvider.get().inject(this);
    }

    @Override
    public void init() {
        // Registered in init, not asyncInit, so the feature exists once synchronous start ends.
        featureRegistry.register(new LogoutInvokeApiFeature());
        log.debug("Authentication ready, logged in: {}", authenticationService.isLoggedIn());
    }

    @Override
    public void asyncInit() {
    }
}
