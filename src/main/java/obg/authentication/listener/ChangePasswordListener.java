package obg.authentication.listener;

import obg.authentication.model.error.AuthenticationOBGError;

/** The outcome of a password change by a logged-in customer. */
public interface ChangePasswordListener {

    void onPasswordChanged();

    /** The old password was wrong. */
    void onInvalidCredentials();

    /** The new password breaks the password rules. */
    void onInvalidNewPassword();

    /**
     * Any other failure; errors of other types arrive wrapped as AuthenticationOBGError.
     */
    void onChangePasswordFailed(AuthenticationOBGError error);
}
