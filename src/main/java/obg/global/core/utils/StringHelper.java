package obg.global.core.utils;

/**
 * String checks shared by the modules.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /**
     * True for null, empty or whitespace only: a config value of spaces counts as missing.
     */
    public static boolean isBlank(String value) {
        // trim drops every character up to U+0020, so tabs and newlines alone also count as blank.
        return value == null || value.trim().isEmpty();
    }
}
