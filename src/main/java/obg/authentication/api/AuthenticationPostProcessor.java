/*
 * Reworks an error returned by an authentication call, using the HTTP status and the raw JSON
 * body. A 403 with the terms-not-accepted code becomes the terms-required error parsed from the
 * body, and a 403 with the customer-not-allowed code becomes a SuspiciousLoginError. A 400 with
 * one of three codes is reparsed from the body as the authentication error. Every other case
 * returns the error it was given.
 */
package obg.authentication.api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.net.HttpURLConnection;

import obg.authentication.ioc.AuthenticationDependencyProvider;
import obg.authentication.model.error.AuthenticationOBGError;
import obg.authentication.model.error.SuspiciousLoginError;
import obg.authentication.model.response.TermsAndConditionsRequiredError;
import obg.common.core.networking.HttpStatusPostProcess;
import obg.common.core.networking.model.OBGError;
import obg.common.core.parser.ParserProvider;
import obg.common.core.parser.ParserType;

import retrofit2.Response;

public class AuthenticationPostProcessor implements HttpStatusPostProcess<OBGError, OBGError> {

    private static final Logger log = LoggerFactory.getLogger(AuthenticationPostProcessor.class);

    /**
     * Injected by the constructor; supplies the JSON parser that reparses the body.
     */
    ParserProvider parserProvider;

    public AuthenticationPostProcessor() {
        AuthenticationDependencyProvider.get().inject(this);
    }

    @Override
    public OBGError process(Response response, String jsonRaw, OBGError obgError) {
        // Any null input yields a fresh generic error instead of the given one.
        if (response == null || jsonRaw == null || obgError == null) {
            return OBGError.createOBGError();
        }
        try {
            // The casts below expect the authentication error model; any other model throws and
            // ends in the catch, which returns a generic error.
            if (HttpURLConnection.HTTP_FORBIDDEN == response.code()) {

                if (AuthenticationOBGError.Code.E_SESSIONS_LOGIN_TERMSANDCONDITIONSNOTACCEPTED
                        .equals(((AuthenticationOBGError) obgError).getErrorCode())) {
                    return parserProvider.provide(ParserType.Json).toObject(jsonRaw, TermsAndConditionsRequiredError.class);
                }  else if (AuthenticationOBGError.Code.E_SESSIONS_LOGIN_CUSTOMERNOTALLOWED
                        .equals(((AuthenticationOBGError) obgError).getErrorCode())) {
                    return new SuspiciousLoginError(obgError, jsonRaw);
                }
            }
            // Built only to read the error code for the 400 checks; it is never returned.
            AuthenticationOBGError authenticationError = new AuthenticationOBGError(obgError);

            if (HttpURLConnection.HTTP_BAD_REQUEST == response.code()) {
                if (AuthenticationOBGError.Code.E_FORGOTTENPASSWORDS_INVALIDEMAILADDRESS
                        .equals(authenticationError.getErrorCode())) {
                    return parserProvider.provide(ParserType.Json).toObject(jsonRaw, AuthenticationOBGError.class);
                } else if (AuthenticationOBGError.Code.E_FORGOTTENPASSWORDS_INVALIDNEWPASSWORD
                        .equals(authenticationError.getErrorCode())) {
                    return parserProvider.provide(ParserType.Json).toObject(jsonRaw, AuthenticationOBGError.class);
                } else if (AuthenticationOBGError.Code.E_CREDENTIALS_INVALIDCREDENTIALS
                        .equals(authenticationError.getErrorCode())) {
                    return parserProvider.provide(ParserType.Json).toObject(jsonRaw, AuthenticationOBGError.class);
                }
            }
        } catch (Exception e) {
            // Parse and cast failures are logged as a warning and replaced by a generic error.
            log.warn(String.format("AuthenticationPostProcessor error: %s", e.getMessage()));
            return OBGError.createOBGError();
        }
        return obgError;
    }
}
