package obg.authentication.feature;

import obg.authentication.service.AuthenticationConstants;
import obg.common.core.feature.Feature;

/**
 * Whether logout() tells the server: some brands end the web session themselves, and the app
 * then only forgets its session.
 */
public class LogoutInvokeApiFeature extends Feature<LogoutInvokeApiFeature.State> {

    public enum State {
        Enabled,
        Disabled
    }

    public LogoutInvokeApiFeature() {
        // Enabled is the default, so logout calls the server unless configuration turns it off.
        super(AuthenticationConstants.feature.LOGOUT_INVOKE_API, State.class, State.Enabled);
    }
}
