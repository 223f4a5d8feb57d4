/*
 * Groups string keys used by the login UI: tracking event names in tracking and a feature key in
 * feature.
 */
package obg.customer.login.ui;

public interface CustomerLoginUiConstants {

    interface tracking {

        String LOGIN_INTENTION = "loginIntention";

        String LOGIN_SUCCESS_NOT_SET = "loginSuccessNotSet";

        String LOGIN_FIRST = "loginFirst";

        String LOGIN_EXISTING = "loginExisting";

        String FORGOT_PASSWORD = "forgotPassword";
    }

    interface feature {

        String LOGIN_SHOW_AT_STARTUP = "login.ShowAtStartup";
    }
}
