package obg.tracking.appsflyer.exception;

import obg.global.core.exception.OBGErrorCode;
import obg.global.core.exception.OBGException;

/**
 * A failure setting up Appsflyer tracking; the tracker's setup catches it and runs without Appsflyer.
 */
public class TrackingAppsflyerException extends OBGException {

    /**
     * Takes only this module's ErrorCode, so an Appsflyer failure cannot carry another module's
     * code.
     */
    public TrackingAppsflyerException(ErrorCode code, String message) {
        super(code, message);
    }

    public TrackingAppsflyerException(ErrorCode code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public enum ErrorCode implements OBGErrorCode {

        /** Its settings asset is missing or unreadable. */
        APPSFLYER_INITIALISE;

        @Override
        public Enum getCode() {
            // Returns itself, so the code logged is this constant's name.
            return this;
        }
    }
}
