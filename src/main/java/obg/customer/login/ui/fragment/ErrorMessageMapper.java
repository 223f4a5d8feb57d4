/*
 * Turns an authentication error code into the string resource a login screen shows. A single
 * switch returns a fixed message for each listed code, lets the two invalid-credentials codes
 * share one text, and sends every unlisted code to the general message.
 */
package obg.customer.login.ui.fragment;

import obg.authentication.model.error.AuthenticationOBGError;
import obg.customer.login.ui.R;

/**
 * The message the login screens show for each error code; codes without their own text get the
 * general one.
 */
public class ErrorMessageMapper {

    public static int getErrorMessageResource(AuthenticationOBGError.Code code) {
        // A null code would throw a NullPointerException here, because switching on an enum reads
        // its ordinal, so callers must always pass a code.
        switch (code) {
            case E_SESSIONS_LOGIN_INVALIDCREDENTIALS:
            case E_CREDENTIALS_INVALIDCREDENTIALS:
                return R.string.customer_message_e_sessions_login_invalidcredentials;
            case E_SESSIONS_LOGIN_CUSTOMERSELFEXCLUDED:
                return R.string.customer_message_e_sessions_login_customerselfexcluded;
            case E_SESSIONS_LOGIN_CUSTOMERSELFEXCLUDEDFROMOTHERBRAND:
                return R.string.customer_message_e_sessions_login_customerselfexcludedfromotherbrand;
            case E_SESSIONS_LOGIN_ACCOUNTNOTVERIFIED:
                return R.string.customer_message_e_sessions_login_accountnotverified;
            case E_SESSIONS_LOGIN_CUSTOMERNOTALLOWED:
                return R.string.customer_message_e_sessions_login_customernotallowed;
            case E_SESSIONS_LOGIN_TYPENOTALLOWED:
                return R.string.customer_message_e_sessions_login_typenotallowed;
            case E_SESSION_LOGIN_SESSIONLIMITEXPIRED:
                return R.string.customer_message_e_session_login_sessionlimitexpired;
            // LoginBaseFragment reports this code when the code challenge or the login says the
            // maximum number of attempts is reached.
            case E_SESSIONS_LOGIN_2FA_MAXIMUM_ATTEMPTS_REACHED:
                return R.string.security_reason_account_locked;
            case E_SESSIONS_LOGIN_2FAREQUIRED:
                return R.string.customer_message_e_sessions_login_2farequired;
            case E_SESSIONS_LOGIN_TERMSANDCONDITIONSNOTACCEPTED:
                return R.string.customer_message_e_sessions_login_termsandconditionsnotaccepted;
            case E_SESSIONS_LOGIN_LATESTPRIVACYPOLICYNOTACCEPTED:
                return R.string.customer_message_e_sessions_login_latestprivacypolicynotaccepted;
            case E_FORGOTTENPASSWORDS_INVALIDEMAILADDRESS:
                return R.string.customer_message_e_validation_emailaddress;
            // For example, UNSPECIFIED, which LoginBaseFragment passes when sending the two-factor
            // code fails, lands here and shows the general message; a code only gets a specific
            // text once it has its own case.
            default:
                return R.string.customer_something_went_wrong;
        }
    }
}
