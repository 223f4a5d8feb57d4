/*
 * Swaps the tokens of a successful single-sign-on login. The token from the auth or gamewebauth
 * Set-Cookie header becomes the session token, and the token the body carried becomes the SSO
 * session token. It also records in the shared configuration which of the two cookie names
 * supplied the token.
 */
package obg.authentication.api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import obg.authentication.ioc.AuthenticationDependencyProvider;
import obg.authentication.model.response.LoginState;
import obg.common.core.configuration.ConfigurationService;
import obg.common.core.networking.HttpStatusPostProcess;

import retrofit2.Response;

public class SSOAuthenticationPostProcessor implements HttpStatusPostProcess<LoginState, LoginState> {
    private static final Logger log = LoggerFactory.getLogger(SSOAuthenticationPostProcessor.class);

    private static final String HEADER_SET_COOKIE = "Set-Cookie";
    private static final String AUTH = "auth";

    private static final String GAMEWEBAUTH = "gamewebauth";

    ConfigurationService configurationService;

    public SSOAuthenticationPostProcessor() {
        AuthenticationDependencyProvider.get().inject(this);
    }

    /**
     * Scans every Set-Cookie header. An auth cookie wins at once, even when a gamewebauth cookie
     * came earlier; a gamewebauth value is only a fallback for when no auth cookie appears.
     * Example: the headers gamewebauth=a1; Path=/ and auth=b2; Path=/ give b2 and record auth.
     */
    private String getAuthTokenFromCookie(Response response) {
        Pattern pattern = Pattern.compile("auth=([^;]+)");
        List<String> cookies = response.headers().values(HEADER_SET_COOKIE);

        if (cookies != null && cookies.size() > 0) {
            String gameWebAuth = null;
            for (String cookie : cookies) {
                Matcher matcher = pattern.matcher(cookie);
                // find also matches inside gamewebauth=..., since that name ends in auth. The name
                // check below tells the two apart, and any other cookie name is skipped.
                if (matcher.find() && matcher.group(0) != null) {
                    String cookieName = cookie.split("=")[0];
                    if (AUTH.equals(cookieName)) {
                        configurationService.getConfig().setSSOCookieName(AUTH);
                        // group(1) is the whole value, up to the ';' that ends it, so a value
                        // that itself contains '=' (a padded base64 token) is kept whole.
                        return matcher.group(1);
                    } else if (GAMEWEBAUTH.equals(cookieName)) {
                        gameWebAuth = matcher.group(1);
                    }
                }
            }
            if (gameWebAuth != null) {
                configurationService.getConfig().setSSOCookieName(GAMEWEBAUTH);
                return gameWebAuth;
            }
        }
        return null;
    }

    @Override
    public LoginState process(Response response, String body, LoginState loginState) {

        // Any null input returns null instead of a LoginState.
        if (response == null || body == null || loginState == null) {
            return null;
        }
        // get the cookie
        String ssoToken = getAuthTokenFromCookie(response);
        // the cookie token becomes the session token, the previous session token is kept as SSO session token
        String jwtToken = loginState.getSessionToken();
        loginState.setSessionToken(ssoToken);
        loginState.setSsoSessionToken(jwtToken);

        return loginState;
    }

}
