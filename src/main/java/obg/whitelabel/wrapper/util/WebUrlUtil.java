/*
 * Builds web view strings: a script URL that raises a page event, and a URL evaluated with its
 * language variable set.
 */
package obg.whitelabel.wrapper.util;

import obg.common.core.expressions.ExpressionFactory;

public class WebUrlUtil {

    public static String getSuspiciousLoginJSCommand(String suspiciousLoginDetails) {
        // The argument is inserted as raw script, so it must be a valid expression such as a JSON
        // object.
        return "javascript:(function(){document.dispatchEvent(new CustomEvent(\"obgSuspiciousLogin\", {detail: " + suspiciousLoginDetails + "}));})()";
    }

	public static String getWebUrlWithLanguageCode(ExpressionFactory expressionFactory, String languageKey, String expression) {
		return expressionFactory.create().with("language", languageKey).evaluate(expression);
	}
}
