package obg.push.xtremepush.exception;

import obg.global.core.exception.OBGErrorCode;
import obg.global.core.exception.OBGException;

/**
 * A failure setting up push; the service's setup catches it and the app runs without push.
 */
public class XtremePushException extends OBGException {

    /**
     * Takes only this module's ErrorCode, so a push failure cannot carry another module's code.
     */
    public XtremePushException(ErrorCode code, String message) {
        super(code, message);
    }

    public XtremePushException(ErrorCode code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public enum ErrorCode implements OBGErrorCode {

        /** Its settings asset is missing, unreadable or not valid JSON. */
        XTREMEPUSH_INITIALISE;

        @Override
        public Enum getCode() {
            // Returns itself, so the code logged is this constant's name.
            return this;
        }
    }
}
