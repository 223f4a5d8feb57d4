package obg.common.core.parser;

/**
 * Hands out the parser for a format; the parsers are stateless, so each type has one instance.
 */
public class ParserProvider {

    private final Parser jsonParser = new JsonParser();

    public Parser provide(ParserType type) {
        switch (type) {
            case Json:
                return jsonParser;
            default:
                // Reached only for a ParserType with no case here; a null type throws
                // NullPointerException at the switch.
                throw new IllegalArgumentException("No parser for " + type);
        }
    }
}
