package obg.appconfiguration.model.error;

import obg.common.core.networking.model.OBGError;

/**
 * An error of the app-version endpoint, read through its code as an ErrorCode constant.
 */
public class AppVersionError extends OBGError {

    /** The wire code is the constant's name; any other code reads as UNSPECIFIED. */
    public enum ErrorCode {
        UNSPECIFIED,
        E_APPCONFIGURATION_APPVERSION_VERSIONNOTFOUND
    }

    /**
     * Names compare case-sensitively; a null code matches nothing and gives UNSPECIFIED.
     */
    public ErrorCode getErrorCode() {
        for (ErrorCode errorCode : ErrorCode.values()) {
            if (errorCode.name().equals(getCode())) {
                return errorCode;
            }
        }
        return ErrorCode.UNSPECIFIED;
    }
}
