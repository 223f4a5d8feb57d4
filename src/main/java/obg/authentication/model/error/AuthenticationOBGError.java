package obg.authentication.model.error;

import obg.common.core.networking.model.OBGError;

/**
 * An error of the authentication endpoints, read through its code as a Code constant so
 * listeners and screens can switch on it.
 */
public class AuthenticationOBGError extends OBGError {

    /** The codes the authentication endpoints send; the wire code is the constant's name. */
    public enum Code {
        /** Any code the app does not know, and errors the app made up itself. */
        UNSPECIFIED,
        /**
         * Constant names must match the wire codes exactly, including case, or they read as
         * UNSPECIFIED.
         */
        E_CREDENTIALS_INVALIDCREDENTIALS,
        E_FORGOTTENPASSWORDS_INVALIDEMAILADDRESS,
        E_FORGOTTENPASSWORDS_INVALIDNEWPASSWORD,
        E_SESSIONS_LOGIN,
        E_SESSIONS_LOGIN_2FAREQUIRED,
        E_SESSIONS_LOGIN_2FA_MAXIMUM_ATTEMPTS_REACHED,
        E_SESSIONS_LOGIN_ACCOUNTNOTVERIFIED,
        E_SESSIONS_LOGIN_CUSTOMERNOTALLOWED,
        E_SESSIONS_LOGIN_CUSTOMERSELFEXCLUDED,
        E_SESSIONS_LOGIN_CUSTOMERSELFEXCLUDEDFROMOTHERBRAND,
        E_SESSIONS_LOGIN_INVALIDCREDENTIALS,
        E_SESSIONS_LOGIN_LATESTPRIVACYPOLICYNOTACCEPTED,
        E_SESSIONS_LOGIN_TERMSANDCONDITIONSNOTACCEPTED,
        E_SESSIONS_LOGIN_TYPENOTALLOWED,
        /**
         * Singular SESSION, unlike the others; renaming it to match them would stop this code from
         * being recognised.
         */
        E_SESSION_LOGIN_SESSIONLIMITEXPIRED
    }

    /**
     * A no-argument constructor, so the body can be parsed straight into this type.
     */
    public AuthenticationOBGError() {
    }

    /** Wraps an error parsed as the base type, keeping its code and message. */
    public AuthenticationOBGError(OBGError error) {
        super(error);
    }

    /** Unknown and missing codes read as UNSPECIFIED, so a new server code cannot crash a switch. */
    public Code getErrorCode() {
        if (getCode() == null) {
            return Code.UNSPECIFIED;
        }
        try {
            // valueOf is case-sensitive, so a code like "e_sessions_login" reads as UNSPECIFIED.
            return Code.valueOf(getCode());
        } catch (IllegalArgumentException e) {
            return Code.UNSPECIFIED;
        }
    }
}
