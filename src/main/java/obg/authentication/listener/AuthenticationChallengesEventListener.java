package obg.authentication.listener;

import obg.authentication.model.response.AuthenticationChallengesOTPVerify;

/** The outcome of asking for a two-factor code to be sent. */
public interface AuthenticationChallengesEventListener {

    void otpSent(AuthenticationChallengesOTPVerify verify);

    /**
     * Any other failure, including network errors and codes the app does not handle.
     */
    void onError();

    /** Too many codes asked for or tried: the account is locked. */
    void maxAttemptsReached();
}
