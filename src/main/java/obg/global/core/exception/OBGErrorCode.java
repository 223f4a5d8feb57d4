package obg.global.core.exception;

/**
 * Implemented by each module's error-code enum, so one exception type can carry codes from any
 * module and logs can print the code without knowing the enum.
 */
public interface OBGErrorCode {

    /**
     * The enum constant that names the error; implementations usually return themselves.
     */
    Enum getCode();
}
