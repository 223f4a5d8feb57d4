package obg.common.core.parser;

import com.google.gson.Gson;

/**
 * Gson-backed Parser; one Gson is shared because it is thread-safe and costly to build.
 */
class JsonParser implements Parser {

    private final Gson gson = new Gson();

    @Override
    public String toString(Object object) {
        return gson.toJson(object);
    }

    @Override
    public <T> T toObject(String text, Class<T> type) {
        // Gson returns null for null or empty text and throws JsonSyntaxException on malformed
        // text.
        return gson.fromJson(text, type);
    }
}
