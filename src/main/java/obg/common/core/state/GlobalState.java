package obg.common.core.state;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * App-wide values (customer, language, ...) that configs refer to by name, so a JSON config can
 * carry values only known at run time.
 */
public class GlobalState {

    /**
     * Matches "{name}" with no braces inside, so "{}" is left as is and "{{a}}" replaces only the
     * inner "{a}".
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{([^{}]+)\\}");

    private final Map<String, String> values;

    /**
     * @param values the live map the state's owners keep up to date; read on every evaluation
     */
    public GlobalState(Map<String, String> values) {
        this.values = values;
    }

    /**
     * Replaces every "{name}" (the placeholder form the tracker configs use) with the named value; an
     * unknown name gives the empty string, so a caller can fall back to its default when nothing
     * is left.
     */
    public String evaluate(String expression) {
        // A null expression throws NullPointerException. Example: with customer=42,
        // "id-{customer}" gives "id-42" and "{missing}" gives "".
        Matcher matcher = PLACEHOLDER.matcher(expression);
        // StringBuffer, because Matcher.appendReplacement only takes a StringBuilder from Java 9
        // on.
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String value = values.get(matcher.group(1));
            // quoteReplacement makes a "$" or "\" in a value literal; otherwise appendReplacement
            // reads them as group references.
            matcher.appendReplacement(result, Matcher.quoteReplacement(value == null ? "" : value));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
