package obg.common.core.networking.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The error body the operator's API sends: a code that callers switch on, a message for logs and,
 * for a 400, the fields that failed validation. Serializable, because subclasses travel in
 * fragment arguments.
 */
public class OBGError implements Serializable {

    /** The code of an error the app made up itself (network failure, unreadable body). */
    public static final String UNSPECIFIED = "UNSPECIFIED";

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    @SerializedName("validationErrors")
    private List<ValidationError> validationErrors;

    public OBGError() {
    }

    /** Copies the fields, so a subclass can wrap an error parsed as the base type. */
    public OBGError(OBGError other) {
        // A null source leaves every field null, as after the no-argument constructor.
        if (other != null) {
            this.code = other.code;
            this.message = other.message;
            // The list is shared with the source, not copied, so a change to it shows in both
            // errors.
            this.validationErrors = other.validationErrors;
        }
    }

    /** A generic error for cases with no usable body, so callers never get null. */
    public static OBGError createOBGError() {
        OBGError error = new OBGError();
        // validationErrors stays null here, so callers reading it must allow for null.
        error.code = UNSPECIFIED;
        error.message = "Unspecified error";
        return error;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Null when the body had no validationErrors, since Gson leaves fields that are absent from
     * the JSON unset.
     */
    public List<ValidationError> getValidationErrors() {
        return validationErrors;
    }

    /** One failed field of a request; the code names the rule it broke. */
    public static class ValidationError implements Serializable {

        @SerializedName("field")
        private String field;

        @SerializedName("code")
        private String code;

        public ValidationError(String field, String code) {
            this.field = field;
            this.code = code;
        }

        public String getField() {
            return field;
        }

        public String getCode() {
            return code;
        }
    }

    @Override
    public String toString() {
        // getClass() makes a subclass log under its own name; the validation errors are left out
        // of the text.
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + "}";
    }
}
