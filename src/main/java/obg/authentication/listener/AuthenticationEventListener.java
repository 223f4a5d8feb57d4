package obg.authentication.listener;

/**
 * Session events for parts of the app that did not start the login (the web view reloads the
 * site with or without the session).
 */
public interface AuthenticationEventListener {

    void onLoggedIn();

    /**
     * Called only when a session actually ended, not on every logout.
     */
    void onLoggedOut();

    /** A login refused as suspicious; data is the server's body, for the web site. */
    void onSuspiciousLogin(String data);
}
