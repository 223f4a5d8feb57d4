package obg.authentication.listener;

import obg.authentication.model.error.AuthenticationOBGError;

/** The outcome of a forgot-password request. */
public interface ForgotPasswordListener {

    void onForgotPasswordEmailSent();

    /** The address was refused by validation; the screen marks the field. */
    void onInvalidEmailAddressValidation();

    /**
     * Any other refusal or network failure, wrapped as AuthenticationOBGError when needed.
     */
    void onForgotPasswordFailed(AuthenticationOBGError error);
}
