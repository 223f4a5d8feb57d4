/*
 * Turns an error response from the authentication endpoints into a more specific error object. The
 * target type is chosen by the HTTP status and by the error code already read into the incoming
 * error. For 403, 400, 401 and 500 responses with a matching code, the raw body is parsed again as
 * JSON into that type. In the 403 customer-not-allowed case, the configured two-factor flag also
 * decides the outcome. The parser and configuration are injected when the object is built, before
 * process runs. Unmatched cases return the incoming error, while null inputs or any thrown
 * exception yield a new generic OBGError.
 */
package obg.authentication.api;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import obg.authentication.ioc.AuthenticationDependencyProvider;
import obg.authentication.model.error.AuthenticationOBGError;
import obg.authentication.model.error.SuspiciousLoginError;
import obg.authentication.model.response.AuthenticationChallengesWrongPinModel;
import obg.authentication.model.response.PrivacyPolicyNotAcceptedResponse;
import obg.authentication.model.response.TermsAndConditionsRequiredError;
import obg.authentication.model.response.TwoFactorAuthenticationObgErrorResponse;
import obg.common.core.configuration.ConfigurationService;
import obg.common.core.networking.HttpStatusPostProcess;
import obg.common.core.networking.model.OBGError;
import obg.common.core.parser.ParserProvider;
import obg.common.core.parser.ParserType;

import retrofit2.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthenticationErrorPostProcessor implements HttpStatusPostProcess<OBGError, OBGError> {
    /**
     * Parser used to re-read the raw body as JSON; filled by the injection call in the
     * constructor, not by the caller.
     */
    @Inject
    ParserProvider parserProvider;

    @Inject
    ConfigurationService configurationService;

    /**
     * Both injected fields are filled through the shared authentication dependency provider, so a
     * plain new call leaves the object ready for process.
     */
    public AuthenticationErrorPostProcessor() {
        AuthenticationDependencyProvider.get().inject(this);
    }

    private static final Logger log = LoggerFactory.getLogger(AuthenticationErrorPostProcessor.class);

    @Override
    public OBGError process(Response response, String body, OBGError error) {
        // Any missing input gives a fresh generic error rather than the incoming one, so the
        // caller never gets null back from this method.
        if ( response == null || body == null || error == null ) return OBGError.createOBGError();
        try {

            //Handle 403
            if ( HttpURLConnection.HTTP_FORBIDDEN == response.code() ) {
                // The incoming error is cast to AuthenticationOBGError for every 403 check; if it
                // is another OBGError subtype, the cast throws and the catch below returns a
                // generic error.
                if (AuthenticationOBGError.Code.E_SESSIONS_LOGIN_TERMSANDCONDITIONSNOTACCEPTED.equals(((AuthenticationOBGError) error).getErrorCode())) {
                    return parserProvider.provide(ParserType.Json).toObject(body, TermsAndConditionsRequiredError.class);
                }

                if (AuthenticationOBGError.Code.E_SESSIONS_LOGIN_CUSTOMERNOTALLOWED.equals(((AuthenticationOBGError) error).getErrorCode())) {
                    // With two-factor support configured, the body becomes a two-factor challenge
                    // response; otherwise the original error and the raw body are wrapped as a
                    // suspicious-login error without parsing.
                    if(configurationService.getConfig().getIs2FAImplemented()){
                        return parserProvider.provide(ParserType.Json).toObject(body, TwoFactorAuthenticationObgErrorResponse.class);
                    } else {
                        return new SuspiciousLoginError(error, body);
                    }
                }

                if (AuthenticationOBGError.Code.E_SESSIONS_LOGIN_LATESTPRIVACYPOLICYNOTACCEPTED.equals(((AuthenticationOBGError) error).getErrorCode())) {
                    return parserProvider.provide(ParserType.Json).toObject(body, PrivacyPolicyNotAcceptedResponse.class);
                }
            }

            // Built from the incoming error only to read its code for the remaining status checks;
            // this object itself is never returned.
            AuthenticationOBGError authenticationOBGError = new AuthenticationOBGError(error);

            //Handle 400 - Bad Request
            if (HttpURLConnection.HTTP_BAD_REQUEST == response.code()) {
                if (AuthenticationOBGError.Code.E_FORGOTTENPASSWORDS_INVALIDEMAILADDRESS.equals(authenticationOBGError.getErrorCode()))
                    return parserProvider.provide(ParserType.Json).toObject(body, AuthenticationOBGError.class);

                if (AuthenticationOBGError.Code.E_FORGOTTENPASSWORDS_INVALIDNEWPASSWORD.equals(authenticationOBGError.getErrorCode()))
                    return parserProvider.provide(ParserType.Json).toObject(body, AuthenticationOBGError.class);

                if (AuthenticationOBGError.Code.E_CREDENTIALS_INVALIDCREDENTIALS.equals(authenticationOBGError.getErrorCode()))
                    return parserProvider.provide(ParserType.Json).toObject(body, AuthenticationOBGError.class);

                if (AuthenticationOBGError.Code.E_SESSIONS_LOGIN_INVALIDCREDENTIALS.equals(authenticationOBGError.getErrorCode())) {

                    // A body without remainingAttempts is parsed as a plain authentication error
                    if ( !body.contains("remainingAttempts") ) {
                        return parserProvider.provide(ParserType.Json).toObject(body, AuthenticationOBGError.class);
                    }

                    // Reached only when the text "remainingAttempts" occurs somewhere in the raw
                    // body, since the test above is a substring match and not a JSON field lookup.
                    // Example: a 400 body with this code and "remainingAttempts": 2 becomes an
                    // AuthenticationChallengesWrongPinModel, while the same code without that key
                    // stays an AuthenticationOBGError.
                    return parserProvider.provide(ParserType.Json).toObject(body, AuthenticationChallengesWrongPinModel.class);
                }
            }

            //Handle 401 --- authentication required
            if( HttpURLConnection.HTTP_UNAUTHORIZED == response.code() && AuthenticationOBGError.Code.E_SESSIONS_LOGIN_2FAREQUIRED.equals(authenticationOBGError.getErrorCode())) {
                // A 401 is remapped only for the two-factor-required code; any other 401 skips the
                // 500 block and returns the incoming error.
                return parserProvider.provide(ParserType.Json).toObject(body, TwoFactorAuthenticationObgErrorResponse.class);
            }


            //Handle 500
            if (HttpURLConnection.HTTP_INTERNAL_ERROR == response.code()) {
                if (AuthenticationOBGError.Code.E_SESSIONS_LOGIN_2FA_MAXIMUM_ATTEMPTS_REACHED.equals(authenticationOBGError.getErrorCode())) {
                    return parserProvider.provide(ParserType.Json).toObject(body, AuthenticationOBGError.class);
                }

                if (AuthenticationOBGError.Code.E_SESSIONS_LOGIN.equals(authenticationOBGError.getErrorCode())) {
                    return parserProvider.provide(ParserType.Json).toObject(body, AuthenticationOBGError.class);
                }

                // The privacy-policy code maps to the same response type under both 403 and 500.
                if (AuthenticationOBGError.Code.E_SESSIONS_LOGIN_LATESTPRIVACYPOLICYNOTACCEPTED.equals(authenticationOBGError.getErrorCode())) {
                    return parserProvider.provide(ParserType.Json).toObject(body, PrivacyPolicyNotAcceptedResponse.class);
                }
            }

            // Combinations not listed above, such as a 404 or a 400 with another code, leave the
            // caller's error object unchanged.
            return error;
        } catch (Exception ex) {
            // Parse failures and cast failures both end here; only the exception message is
            // logged, and control then drops to the generic error below.
            log.warn(String.format("AuthenticationErrorPostProcessor error: %s", ex.getMessage()));
        }

        return OBGError.createOBGError();
    }
}
