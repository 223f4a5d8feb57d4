package obg.authentication.listener;

import obg.authentication.model.error.AuthenticationOBGError;

/** The outcome of a password change through a forgot-password token. */
public interface ChangePasswordWithTokenListener {

    void onPasswordChanged();

    /** The token is unknown or used up. */
    void onInvalidToken();

    /** The new password breaks the password rules. */
    void onInvalidNewPassword();

    /**
     * Only for errors that are not authentication errors; other authentication codes go to
     * onInvalidToken.
     */
    void onChangePasswordFailed(AuthenticationOBGError error);
}
