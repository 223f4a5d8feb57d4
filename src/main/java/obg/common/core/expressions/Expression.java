package obg.common.core.expressions;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Collects placeholder values and replaces each {{key}} in a template with its value. Placeholders
 * without a value are left as they are, so a missing value shows in the URL instead of silently
 * vanishing.
 */
public class Expression {

    /**
     * Matches {{key}} where the key has at least one character and no braces, so "{{}}" is left
     * alone. For example, "/{{lang}}/home" with lang=en becomes "/en/home".
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{\\{([^{}]+)\\}\\}");

    private final Map<String, Object> values = new HashMap<>();

    /**
     * Package-private, so code outside the package gets builders only through ExpressionFactory.
     */
    Expression() {
    }

    public Expression with(String key, Object value) {
        // Binding a key again overwrites its value. A null value is stored and rendered as "null".
        values.put(key, value);
        return this;
    }

    public String evaluate(String template) {
        if (template == null) {
            return null;
        }
        // One pass over the template, so a value that itself contains braces is never expanded.
        Matcher matcher = PLACEHOLDER.matcher(template);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String key = matcher.group(1);
            String replacement = values.containsKey(key) ? String.valueOf(values.get(key)) : matcher.group();
            // Without quoting, a '$' or '\' in a value would be read as a group reference by
            // appendReplacement.
            matcher.appendReplacement(result, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
