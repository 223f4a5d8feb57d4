package obg.authentication.model.error;

import obg.common.core.networking.model.OBGError;

/**
 * A login refused as suspicious where two-factor login is not in use. The raw body is kept
 * because the web site, not the app, reads it (it goes to the site's JS event).
 */
public class SuspiciousLoginError extends AuthenticationOBGError {

    private final String data;

    public SuspiciousLoginError(OBGError error, String data) {
        super(error);
        // Kept unchanged and passed as is to each AuthenticationEventListener's onSuspiciousLogin.
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
