package obg.common.core.parser;

/**
 * The formats a Parser can be asked for; the app only exchanges JSON.
 */
public enum ParserType {
    /**
     * A new constant needs a matching case in ParserProvider.provide, or provide throws.
     */
    Json
}
