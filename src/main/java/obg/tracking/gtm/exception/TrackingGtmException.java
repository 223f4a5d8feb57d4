package obg.tracking.gtm.exception;

import obg.global.core.exception.OBGErrorCode;
import obg.global.core.exception.OBGException;

/**
 * A failure setting up GTM tracking; setup fails with it, as the tracker cannot run without its
 * event map.
 */
public class TrackingGtmException extends OBGException {

    /**
     * Keeps the underlying failure as the cause.
     */
    public TrackingGtmException(ErrorCode code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public enum ErrorCode implements OBGErrorCode {

        /** Its settings asset is missing or unreadable. */
        GTM_INITIALISE;

        @Override
        public Enum getCode() {
            // The constant is its own code, so callers can compare codes by enum identity.
            return this;
        }
    }
}
