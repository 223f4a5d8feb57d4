package obg.global.core.exception;

/**
 * Base of the framework's exceptions. Unchecked, so module code can throw it from callbacks and
 * constructors; callers that care catch it and read the code instead of parsing the message.
 */
public class OBGException extends RuntimeException {

    private final OBGErrorCode code;

    public OBGException(OBGErrorCode code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * Keeps the cause so the stack trace shows the underlying failure, e.g. the IOException of an
     * asset read.
     */
    public OBGException(OBGErrorCode code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public OBGErrorCode getCode() {
        return code;
    }
}
