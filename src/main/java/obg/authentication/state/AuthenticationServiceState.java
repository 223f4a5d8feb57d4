package obg.authentication.state;

/**
 * What the service knows about the logged-in customer, shared with modules that tag their data
 * with the customer (tracking, push). Empty while logged out.
 */
public class AuthenticationServiceState {

    private volatile String customerId;
    private volatile String username;
    /**
     * 0 until loggedIn is called.
     */
    private volatile long sessionLimitMillis;

    public String getCustomerId() {
        return customerId;
    }

    public String getUsername() {
        return username;
    }

    public long getSessionLimitMillis() {
        return sessionLimitMillis;
    }

    /**
     * Readers on other threads may briefly see the new customerId with the previous username.
     */
    public void loggedIn(String customerId, String username, long sessionLimitMillis) {
        this.customerId = customerId;
        this.username = username;
        this.sessionLimitMillis = sessionLimitMillis;
    }

    public void loggedOut() {
        customerId = null;
        sessionLimitMillis = 0;
    }
}
