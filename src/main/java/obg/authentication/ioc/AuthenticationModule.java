package obg.authentication.ioc;

import android.content.SharedPreferences;

import obg.authentication.api.AuthenticationApi;
import obg.authentication.service.AuthenticationService;
import obg.authentication.service.PINService;
import obg.authentication.service.Session;
import obg.authentication.service.impl.AuthenticationServiceImpl;
import obg.authentication.service.impl.PINServiceImpl;
import obg.authentication.service.impl.SessionImpl;
import obg.authentication.state.AuthenticationServiceState;
import obg.common.core.configuration.ConfigurationService;
import obg.common.core.feature.FeatureRegistry;
import obg.common.core.networking.NetworkFactory;

/**
 * Creates the authentication module's objects. Each call makes a new instance: the root
 * component calls these once and keeps the results as singletons, because Session, state and
 * service must be one each for the whole app.
 */
public class AuthenticationModule {

    /** The API's base URL is read here, so the apiEndpoint setting must be final by then. */
    public AuthenticationApi provideAuthenticationApi(NetworkFactory networkFactory) {
        // The service below takes this API and the same NetworkFactory, so both use the same
        // factory's settings.
        return networkFactory.create(AuthenticationApi.class);
    }

    public Session provideSession() {
        return new SessionImpl();
    }

    /**
     * The service and its login flows share this one state: customer id, username and session
     * limit, set on each login.
     */
    public AuthenticationServiceState provideAuthenticationServiceState() {
        return new AuthenticationServiceState();
    }

    /** The app's default SharedPreferences, which BiometricAuthManager writes too. */
    public PINService providePINService(SharedPreferences sharedPreferences) {
        // The PIN service holds the credentials that a login is compared against to tell a PIN or
        // biometric login from a typed one.
        return new PINServiceImpl(sharedPreferences);
    }

    public AuthenticationService provideAuthenticationService(AuthenticationApi authenticationApi, NetworkFactory networkFactory,
                                                              ConfigurationService configurationService, FeatureRegistry featureRegistry,
                                                              Session session, AuthenticationServiceState authenticationServiceState,
                                                              PINService pinService) {
        // The service registers itself with networkFactory as a header provider in its
        // constructor, so each extra call attaches another provider.
        return new AuthenticationServiceImpl(authenticationApi, networkFactory, configurationService, featureRegistry,
                session, authenticationServiceState, pinService);
    }
}
