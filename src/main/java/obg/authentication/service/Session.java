package obg.authentication.service;

import androidx.databinding.Observable;

/**
 * As an Observable, a Session can notify bound views when it changes. State moves through
 * LOGGED_OUT, TRYING_LOGIN and LOGGED_IN.
 */
public interface Session extends Observable {

    /** Enum for session state. */
    enum State
    {
        /** Logged out. */
        LOGGED_OUT,
        /** Trying to login. */
        TRYING_LOGIN,
        /** Logged in. */
        LOGGED_IN,
    }

    /**
     * @return the token
     */
    String getToken();

    /**
     * @param token the token to set
     */
    void setToken(String token);

    /**
     * @return the ssoSessionToken
     */
    String getSsoSessionToken();

    /**
     * @param ssoSessionToken the SSO session token to set
     */
    void setSsoSessionToken(String ssoSessionToken);

    /** @return the state */
    State getState();

    /** @param state the state to set */
    void setState(State state);
}
