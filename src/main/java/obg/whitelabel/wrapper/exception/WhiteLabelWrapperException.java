/*
 * Wrapper-specific exception whose code comes from its own enum, and each constant returns itself
 * as that code.
 */
package obg.whitelabel.wrapper.exception;

import obg.global.core.exception.OBGErrorCode;
import obg.global.core.exception.OBGException;

public class WhiteLabelWrapperException extends OBGException {

    public enum WhiteLabelWrapperErrorCode implements OBGErrorCode {
        LISTENER_NOT_IMPLEMENTED;

        @Override
        public Enum getCode() {
            return this;
        }
    }

    public WhiteLabelWrapperException(WhiteLabelWrapperErrorCode code, String message) {
        super(code, message);
    }
}
