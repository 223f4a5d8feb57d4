package obg.common.core.parser;

/**
 * Turns model objects into text and back, so callers do not depend on the JSON library.
 */
public interface Parser {

    /**
     * Gives the text form of the object, in the format toObject reads back.
     */
    String toString(Object object);

    /**
     * Null for null or empty text, as the underlying parser does.
     */
    <T> T toObject(String text, Class<T> type);
}
