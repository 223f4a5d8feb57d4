/*
 * Fills AuthenticationBootstrap's two fields. injectMembers takes one value from each Provider and
 * writes it through the matching public static, which the root component can also call directly
 * with values it already holds.
 */
package obg.authentication.bootstrapping;

import javax.inject.Provider;

import dagger.MembersInjector;

import obg.authentication.service.AuthenticationService;
import obg.common.core.feature.FeatureRegistry;

/**
 * Sets AuthenticationBootstrap's package-private fields, so the root component in another
 * package can fill them.
 */
public final class AuthenticationBootstrap_MembersInjector implements MembersInjector<AuthenticationBootstrap> {
    /**
     * Read once per injectMembers call; whether repeated calls share an instance depends on the
     * provider's scope.
     */
    private final Provider<FeatureRegistry> featureRegistryProvider;

    private final Provider<AuthenticationService> authenticationServiceProvider;

    public AuthenticationBootstrap_MembersInjector(Provider<FeatureRegistry> featureRegistryProvider, Provider<AuthenticationService> authenticationServiceProvider) {
        this.featureRegistryProvider = featureRegistryProvider;
        this.authenticationServiceProvider = authenticationServiceProvider;
    }

    public static MembersInjector<AuthenticationBootstrap> create(Provider<FeatureRegistry> featureRegistryProvider, Provider<AuthenticationService> authenticationServiceProvider) {
        return new AuthenticationBootstrap_MembersInjector(featureRegistryProvider, authenticationServiceProvider);
    }

    @Override
    public void injectMembers(AuthenticationBootstrap instance) {
        // Both fields must be set before init() runs, because init() uses the registry and the
        // service without any null check.
        injectFeatureRegistry(instance, featureRegistryProvider.get());
        injectAuthenticationService(instance, authenticationServiceProvider.get());
    }

    public static void injectFeatureRegistry(AuthenticationBootstrap instance, FeatureRegistry featureRegistry) {
        instance.featureRegistry = featureRegistry;
    }

    public static void injectAuthenticationService(AuthenticationBootstrap instance, AuthenticationService authenticationService) {
        instance.authenticationService = authenticationService;
    }
}
