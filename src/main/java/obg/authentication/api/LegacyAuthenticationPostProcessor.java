/*
 * Completes a legacy login by storing a session token into the parsed login state. The token comes
 * from the response cookie through the base class's getAuthTokenFromCookie. The same state object
 * is changed and returned; a null response, body or state gives null.
 */
package obg.authentication.api;

import obg.authentication.model.response.LegacyLoginState;
import obg.common.core.networking.HttpStatusPostProcess;

import retrofit2.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LegacyAuthenticationPostProcessor extends SSOBasePostProcessor implements HttpStatusPostProcess<LegacyLoginState, LegacyLoginState> {

    public LegacyAuthenticationPostProcessor() {

    }
    private static final Logger log = LoggerFactory.getLogger(LegacyAuthenticationPostProcessor.class);
    @Override
    public LegacyLoginState process(Response response, String body, LegacyLoginState loginState) {
        if ( response == null || body == null || loginState == null) return null;
        loginState.setSessionToken(getAuthTokenFromCookie(response));
        return loginState;
    }
}
