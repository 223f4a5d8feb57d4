/*
 * Copies the session token from the response cookie, via the base class's getAuthTokenFromCookie,
 * into a casino login state and returns that same object. Unlike
 * LegacyAuthenticationPostProcessor, it also returns null for an unsuccessful state. Its error
 * counterpart in this package turns such states into error codes.
 */
package obg.authentication.api;

import obg.authentication.model.response.LegacyLoginStateForCasinoWinner;
import obg.common.core.networking.HttpStatusPostProcess;

import retrofit2.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LegacyAuthenticationPostProcessorForCasinoWinner extends SSOBasePostProcessor implements HttpStatusPostProcess<LegacyLoginStateForCasinoWinner, LegacyLoginStateForCasinoWinner> {
    private static final Logger log = LoggerFactory.getLogger(LegacyAuthenticationPostProcessorForCasinoWinner.class);

    @Override
    public LegacyLoginStateForCasinoWinner process(Response response, String body, LegacyLoginStateForCasinoWinner loginState) {
        if ( response == null || body == null || loginState == null || !loginState.isSuccess()) return null;
        loginState.setSessionToken(getAuthTokenFromCookie(response));
        return loginState;
    }
}
