package obg.common.core.exception;

import obg.global.core.exception.OBGErrorCode;
import obg.global.core.exception.OBGException;

/**
 * Errors of the common core framework (configuration, language, bootstrap, scheduler).
 */
public class CommonCoreException extends OBGException {

    /**
     * The code is required so that every common core failure carries one of the constants below.
     */
    public CommonCoreException(CommonSdkErrorCode code, String message) {
        super(code, message);
    }

    public CommonCoreException(CommonSdkErrorCode code, String message, Throwable cause) {
        super(code, message, cause);
    }

    /**
     * These are the error codes of the common core. getCode returns the constant itself, so
     * callers can compare codes by identity or switch over them.
     */
    public enum CommonSdkErrorCode implements OBGErrorCode {

        /**
         * Neither the device language nor any configured locale can be used.
         */
        LANGUAGE_UNSUPPORTED,
        /**
         * A scheduled job threw while running.
         */
        SCHEDULED_JOB_EXECUTION_FAILED,
        /**
         * The settings file is missing from the assets or is not valid JSON.
         */
        CONFIGURATION_UNAVAILABLE,
        /**
         * A registered bootstrap class could not be created through its no-arg constructor.
         */
        BOOTSTRAP_INSTANTIATION_FAILED;

        @Override
        public Enum getCode() {
            // Each constant is its own code.
            return this;
        }
    }
}
