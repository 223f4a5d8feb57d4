package obg.authentication.listener;

import obg.common.core.networking.model.OBGError;

/**
 * The outcome of a logout. The local session ends either way; a failure only says the server
 * did not confirm it.
 */
public interface LogoutListener {

    void onLoggedOut();

    /**
     * The local session has already ended when this is called.
     */
    void onLogoutFailed(OBGError error);
}
