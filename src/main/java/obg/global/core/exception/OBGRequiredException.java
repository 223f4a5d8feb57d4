package obg.global.core.exception;

/**
 * Raised when something the app cannot run without is missing or unreadable (an asset file, a
 * setting); modules catch it to turn it into their own initialisation error.
 */
public class OBGRequiredException extends OBGException {

    public OBGRequiredException(OBGErrorCode code, String message) {
        super(code, message);
    }

    /**
     * AssetHelper passes the IOException as the cause here, so module handlers can log the
     * original failure.
     */
    public OBGRequiredException(OBGErrorCode code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
