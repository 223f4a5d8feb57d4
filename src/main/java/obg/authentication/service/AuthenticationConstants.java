package obg.authentication.service;

/**
 * AuthenticationModule constants.
 */
public interface AuthenticationConstants {

    /**
     * Tracking keys are nested so callers write tracking.LOGIN_FAILED; as interface members the
     * fields are implicitly public static final.
     */
    interface tracking {

        /** Failed Login. */
        String LOGIN_FAILED = "loginFailed";
    }

    /**
     * State keys carry an "authenticationService_" prefix, which keeps them distinct from other
     * modules' keys in a shared store.
     */
    interface state {

        /** Is login. */
        String IS_LOGGED_IN = "authenticationService_isLoggedIn";

        /** Customer id. */
        String CUSTOMER_ID = "authenticationService_customerId";
    }

    /**
     * Feature keys use dotted names; changing the string breaks any lookup that already uses it.
     */
    interface feature {

        /** Invoke logout API. */
        String LOGOUT_INVOKE_API = "logout.InvokeApi";
    }

    /** Pin code mode. */
    String PIN_CODE_MODE = "pinCodeMode";

    /** Pin decision. */
    String PIN_DECISION = "pin_decision";

    /** Key for pin. */
    String PIN = "pin";

    /** Key for password. */
    String PASSWORD = "password";

    /** Key for Sga Token. */
    String SGA_TOKEN = "SGA_TOKEN";

    /** Key for last used email. */
    String LAST_USED_EMAIL = "LOGIN_ACCOUNT";

    /** Login credentials bundle. */
    String BUNDLE_LOGIN_CREDENTIALS = "loginCredentials";

    /** Key for terms and conditions token. */
    String TERMS_AND_CONDITIONS_TOKEN = "TERMS_AND_CONDITIONS_TOKEN";

    /**
     * These values are plain strings matched elsewhere, so renaming one changes what gets read or
     * written.
     */
    String REGISTER_LINK = "LINK_REGISTER";
    String BANKIDLOGIN_LINK = "LINK_BANKIDLOGIN";
    String SALT_HEX = "saltHex";
    String USER_PASSWORD = "userPassword";
    String USERNAME = "username";
    String JURISDICTION = "jurisdiction";
}
