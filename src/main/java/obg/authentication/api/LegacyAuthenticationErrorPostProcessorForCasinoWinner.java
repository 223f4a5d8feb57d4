/*
 * Converts a failed casino login state into a LegacyErrorForCasinoWinner whose code is the name of
 * a matching AuthenticationOBGError code. Several login status texts share one code. Statuses with
 * no mapping give an error with no code set. A successful login yields null, meaning there is no
 * error to report.
 */
package obg.authentication.api;

import obg.authentication.model.error.AuthenticationOBGError;
import obg.authentication.model.error.LegacyErrorForCasinoWinner;
import obg.authentication.model.response.LegacyLoginStateForCasinoWinner;
import obg.common.core.networking.HttpStatusPostProcess;

import retrofit2.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LegacyAuthenticationErrorPostProcessorForCasinoWinner implements HttpStatusPostProcess<LegacyLoginStateForCasinoWinner, LegacyErrorForCasinoWinner> {
    private static final Logger log = LoggerFactory.getLogger(LegacyAuthenticationErrorPostProcessorForCasinoWinner.class);

    @Override
    public LegacyErrorForCasinoWinner process(Response response, String body, LegacyLoginStateForCasinoWinner loginState) {
        LegacyErrorForCasinoWinner legacyError = new LegacyErrorForCasinoWinner();
        // Null inputs return the fresh error without a code, the same result as an unmapped
        // status.
        if ( response == null || body == null || loginState == null) return legacyError;
        AuthenticationOBGError.Code code;
        if (loginState.isSuccess()) {
            return null;
        } else {
            // Example: IncorrectPassword falls into the credentials group, so the stored code
            // string becomes "E_CREDENTIALS_INVALIDCREDENTIALS".
            switch (loginState.getLoginStatusText()) {
                case Blocked:
                case SuspiciousLogin:
                case CustomerNotAllowedLogin:
                    code = AuthenticationOBGError.Code.E_SESSIONS_LOGIN_CUSTOMERNOTALLOWED;
                    break;
                case SelfExcluded:
                case CustomerSelfExclusion:
                    code = AuthenticationOBGError.Code.E_SESSIONS_LOGIN_CUSTOMERSELFEXCLUDED;
                    break;
                case InvalidCredentials:
                case IncorrectPassword:
                    code = AuthenticationOBGError.Code.E_CREDENTIALS_INVALIDCREDENTIALS;
                    break;
                case TermsAndConditionsNotAccepted:
                    code = AuthenticationOBGError.Code.E_SESSIONS_LOGIN_TERMSANDCONDITIONSNOTACCEPTED;
                    break;
                case EmailNotVerified:
                    code = AuthenticationOBGError.Code.E_SESSIONS_LOGIN_ACCOUNTNOTVERIFIED;
                    break;
                // Any other status text returns the error without setting a code.
                default:
                    return legacyError;
            }
            legacyError.setCode(code.name());
            return legacyError;
        }
    }
}
