package obg.authentication.listener;

import obg.authentication.model.error.AuthenticationOBGError;

/** The outcome of accepting the terms through the legacy endpoint, which also logs in. */
public interface LegacyAcceptTermsAndLoginListener {

    void onLoggedIn();

    /**
     * Also called when the answer carries no session token.
     */
    void onLoginFailed(AuthenticationOBGError error);
}
