package obg.authentication.api;

import java.util.List;

import obg.authentication.ioc.AuthenticationDependencyProvider;
import obg.common.core.configuration.ConfigurationService;

import retrofit2.Response;

/**
 * Base of the processors that take a session token from a Set-Cookie header: the web session of
 * an SSO or legacy login travels in a cookie, not in the body.
 */
public abstract class SSOBasePostProcessor {

    private static final String HEADER_SET_COOKIE = "Set-Cookie";
    private static final String DEFAULT_COOKIE_NAME = "auth";

    ConfigurationService configurationService;

    public SSOBasePostProcessor() {
        AuthenticationDependencyProvider.get().inject(this);
    }

    /** The value of the configured SSO cookie ("auth" when none is set), or null if absent. */
    protected String getAuthTokenFromCookie(Response response) {
        // A null or empty configured name both fall back to "auth".
        String name = configurationService.getConfig().getSSOCookieName();
        if (name == null || name.isEmpty()) {
            name = DEFAULT_COOKIE_NAME;
        }
        List<String> cookies = response.headers().values(HEADER_SET_COOKIE);
        for (String cookie : cookies) {
            // Only the name=value part before the first ';' counts. Example: "auth=abc; Path=/"
            // gives "abc".
            String pair = cookie.split(";", 2)[0].trim();
            int equals = pair.indexOf('=');
            // equals > 0 skips pairs with no '=' or an empty name; names match case-sensitively
            // and the first match wins.
            if (equals > 0 && pair.substring(0, equals).equals(name)) {
                return pair.substring(equals + 1);
            }
        }
        return null;
    }
}
