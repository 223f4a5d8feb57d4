/*
 * AuthenticationService, Session and Config come from the app's root component and run against an
 * ApiStubServer on port 8089 seeded with demo accounts, so requests pass through the real
 * networking stack. Each call goes through run, which attaches a proxy listener recording its
 * method name and arguments. run then idles the main looper until that listener fires and returns
 * the name, while args keeps what was passed for the casts that follow. A second proxy on the
 * service's event listener collects session events in order, and setting flips Config fields by
 * reflection to switch login modes partway through a test.
 */
package obg.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import obg.authentication.listener.AuthenticationChallengesEventListener;
import obg.authentication.listener.AuthenticationEventListener;
import obg.authentication.listener.ChangePasswordListener;
import obg.authentication.listener.ChangePasswordWithTokenListener;
import obg.authentication.listener.ForgotPasswordListener;
import obg.authentication.listener.LegacyAcceptTermsAndLoginListener;
import obg.authentication.listener.LoginListener;
import obg.authentication.listener.LogoutListener;
import obg.authentication.model.error.AuthenticationOBGError;
import obg.authentication.model.request.Credentials;
import obg.authentication.model.request.Email;
import obg.authentication.model.request.LegacyCredentials;
import obg.authentication.model.response.PrivacyPolicyNotAcceptedResponse;
import obg.authentication.model.response.TermsAndConditionsRequiredError;
import obg.authentication.model.response.TwoFactorAuthenticationObgErrorResponse;
import obg.authentication.service.AuthenticationService;
import obg.authentication.service.Session;
import obg.common.core.configuration.model.Config;
import obg.common.core.networking.ResponseObserver;
import obg.stub.server.ApiStubServer;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelDependencyProvider;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelRootComponent;

/**
 * Each AuthenticationService call, and the session events, through the app's own DI graph, API and
 * post-processors against the stand-in server, then the refusals the listeners tell apart.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationServiceTest {

    /**
     * This is the demo accounts' password; the server accepts it as a new password, while it
     * rejects "short" and "weak".
     */
    private static final String PASSWORD = "Secret123";

    private ApiStubServer server;
    private Config config;
    private Session session;
    private AuthenticationService service;
    /**
     * Events are kept in order of arrival, so toString compares a whole sequence such as
     * [onLoggedIn, onLoggedOut].
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Each run overwrites this with the arguments of the listener call it reached.
     */
    private Object[] args;

    @Before
    public void setUp() throws Exception {
        // addDemoAccounts seeds the accounts the tests log in with; most are each set up for one
        // refusal or challenge.
        server = new ApiStubServer().addDemoAccounts().start(8089);
        WrapperWhitelabelRootComponent root = (WrapperWhitelabelRootComponent) WrapperWhitelabelDependencyProvider.get();
        config = root.configurationService().getConfig();
        session = root.session();
        service = root.authenticationService();
        // The event listener is registered before any test call, so events holds only what the
        // test's own calls cause.
        service.addAuthenticationEventListener(record(AuthenticationEventListener.class, events));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Changes one of the settings the app read from its asset. */
    private void setting(String name, boolean value) throws ReflectiveOperationException {
        // getDeclaredField finds only fields declared on Config itself, and setBoolean throws
        // unless the field is a primitive boolean. config is the instance from the root component,
        // so the service sees the change on its next call.
        Field field = Config.class.getDeclaredField(name);
        field.setAccessible(true);
        field.setBoolean(config, value);
    }

    private static <L> L record(Class<L> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            // Only method names are kept here; the arguments are dropped, unlike in run.
            calls.add(method.getName());
            return null;
        }));
    }

    /** Runs the call and returns the name of the listener method it reached; args keeps its arguments. */
    private <L> String run(ResponseObserver<L> observer, Class<L> type) throws InterruptedException {
        // A fresh list for each call means a listener reached by an earlier call cannot end this
        // wait.
        List<String> calls = new ArrayList<>();
        observer.listener(type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            // The arguments are stored in a field so the test can cast them after run returns.
            args = a;
            calls.add(method.getName());
            return null;
        }))).run();
        // Idles the main looper every 5 ms until the listener is reached or 10 seconds pass; no
        // call, or more than one, fails the check below.
        for (long end = System.currentTimeMillis() + 10_000; calls.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("one listener call", 1, calls.size());
        return calls.get(0);
    }

    private String login(String email, String password) throws InterruptedException {
        return run(service.login(new Credentials(email, password)), LoginListener.class);
    }

    @Test
    public void passwordLoginChangePasswordAndLogout() throws Exception {
        // The address has a capital letter here and a lower-case one in the later login, and both
        // succeed, so the server matches email addresses regardless of case.
        assertEquals("onLoggedIn", login("Player@example.com", PASSWORD));
        // The client holds a token, and the server must also have a session for that token.
        assertTrue(service.isLoggedIn() && server.hasSession(session.getToken()));
        assertNotNull(service.getAuthenticatedUserId());
        assertEquals("[onLoggedIn]", events.toString());

        // A wrong current password and a too-short new one each reach their own callback, distinct
        // from success.
        assertEquals("onInvalidCredentials", run(service.changePassword("wrong", "Better123"), ChangePasswordListener.class));
        assertEquals("onInvalidNewPassword", run(service.changePassword(PASSWORD, "short"), ChangePasswordListener.class));
        assertEquals("onPasswordChanged", run(service.changePassword(PASSWORD, "Better123"), ChangePasswordListener.class));

        String token = session.getToken();
        assertEquals("onLoggedOut", run(service.logout(), LogoutListener.class));
        // Logout removes the session on the client and on the server, and emits onLoggedOut to the
        // event listener.
        assertFalse(service.isLoggedIn() || server.hasSession(token));
        assertEquals("[onLoggedIn, onLoggedOut]", events.toString());
        // Once logged out, changePassword gets the generic failure rather than invalid
        // credentials.
        assertEquals("onChangePasswordFailed", run(service.changePassword("Better123", "Other1234"), ChangePasswordListener.class));

        // Logging in with the new password shows the change took effect on the server.
        assertEquals("onLoggedIn", login("player@example.com", "Better123"));
        token = session.getToken();
        assertEquals("onLoggedOut", run(service.logout(false), LogoutListener.class));
        assertTrue("logout without the API keeps the server's session", server.hasSession(token) && !service.isLoggedIn());
    }

    @Test
    public void loginRefusalsReachTheirListenerMethods() throws Exception {
        assertEquals("onInvalidCredentials", login("player@example.com", "wrong"));
        // An unknown address gets the same callback as a wrong password, so the two cannot be told
        // apart.
        assertEquals("onInvalidCredentials", login("nobody@example.com", PASSWORD));
        assertEquals("onCustomerSelfExcluded", login("excluded@example.com", PASSWORD));
        // addAccount returns the new account, and its verified flag is turned off before it logs
        // in.
        server.addAccount("new@example.com", PASSWORD).verified = false;
        assertEquals("onAccountNotVerified", login("new@example.com", PASSWORD));
        assertEquals("onTermsAndConditionsNotAccepted", login("terms@example.com", PASSWORD));
        // The terms refusal carries a token inside its response.
        assertNotNull(((TermsAndConditionsRequiredError) args[0]).getResponse().getToken());
        assertEquals("onLegacyTermsAndConditionsNotAccepted", login("legacy@example.com", PASSWORD));
        // The legacy refusal passes the credentials back as its second argument, so a caller has
        // them for legacyAcceptTermsAndLogin.
        assertEquals("legacy@example.com", ((LegacyCredentials) args[1]).getEmail());
        assertEquals("updatePrivacyPolicy", login("privacy@example.com", PASSWORD));
        assertEquals("MGA", ((PrivacyPolicyNotAcceptedResponse) args[0]).getLatestPrivacyPolicyNotAcceptedLoginResponse().getLatestAcceptedPolicyJurisdiction());
        // None of the refusals logs the player in or emits a session event.
        assertFalse(service.isLoggedIn());
        assertTrue(events.isEmpty());
    }

    @Test
    public void twoFactorCodeIsSentCheckedAndLocksAfterTooManyTries() throws Exception {
        // The two-factor account stops at the code screen; its second argument is false here,
        // against true in the suspicious-login test.
        assertEquals("show2FAOtpScreen", login("twofactor@example.com", PASSWORD));
        TwoFactorAuthenticationObgErrorResponse challenge = (TwoFactorAuthenticationObgErrorResponse) args[0];
        assertEquals(false, args[1]);
        // An unknown challenge token gets onError rather than a sent code.
        assertEquals("onError", run(service.callAuthenticationChallengesAPI("email", "unknown"), AuthenticationChallengesEventListener.class));
        assertEquals("otpSent", run(service.callAuthenticationChallengesAPI("sms", challenge.getChallengeToken()), AuthenticationChallengesEventListener.class));
        // The stub server keeps the code it would have sent, so the test can read it back.
        String code = server.lastMessageTo("twofactor@example.com");
        String method = "smsTwoFactorAuthenticationMethod";
        // The correct code given under the email method is refused with E_SESSIONS_LOGIN, since
        // the code was requested over SMS.
        assertEquals("onLoginFailed", run(service.login(new Credentials("tfa", code, "emailTwoFactorAuthenticationMethod", "twofactor@example.com", false)), LoginListener.class));
        assertEquals(AuthenticationOBGError.Code.E_SESSIONS_LOGIN, ((AuthenticationOBGError) args[0]).getErrorCode());
        assertEquals("onInvalidOTPCredential", run(service.login(new Credentials("tfa", "x" + code, method, "twofactor@example.com", false)), LoginListener.class));
        // After one wrong code the listener receives 2, consistent with the three wrong tries that
        // lock the challenge later in this test.
        assertEquals(2, args[0]);
        assertEquals("onLoggedIn", run(service.login(new Credentials("tfa", code, method, "twofactor@example.com", false)), LoginListener.class));

        // A fresh login opens a new challenge with a new token for the lockout half of the test.
        login("twofactor@example.com", PASSWORD);
        challenge = (TwoFactorAuthenticationObgErrorResponse) args[0];
        run(service.callAuthenticationChallengesAPI("email", challenge.getChallengeToken()), AuthenticationChallengesEventListener.class);
        Credentials wrong = new Credentials("tfa", "wrong", "emailTwoFactorAuthenticationMethod", "twofactor@example.com", false);
        run(service.login(wrong), LoginListener.class);
        run(service.login(wrong), LoginListener.class);
        // The third wrong code in a row locks the challenge, and asking for another code on the
        // same token is refused as well.
        assertEquals("onMaxAttemptsReached", run(service.login(wrong), LoginListener.class));
        assertEquals("maxAttemptsReached", run(service.callAuthenticationChallengesAPI("email", challenge.getChallengeToken()), AuthenticationChallengesEventListener.class));
    }

    @Test
    public void suspiciousLoginAsksForACodeOrTellsTheSite() throws Exception {
        assertEquals("show2FAOtpScreen", login("suspicious@example.com", PASSWORD));
        // true marks this challenge as coming from a suspicious login.
        assertEquals(true, args[1]);
        assertEquals("email", ((TwoFactorAuthenticationObgErrorResponse) args[0]).getPrimaryChannel());

        // With two-factor turned off in the config, the same login is refused outright, and
        // onSuspiciousLogin is the only event emitted.
        setting("is2FAImplemented", false);
        assertEquals("onCustomerNotAllowed", login("suspicious@example.com", PASSWORD));
        assertEquals("[onSuspiciousLogin]", events.toString());
    }

    @Test
    public void ssoLoginTakesTheSessionFromTheCookie() throws Exception {
        // In SSO mode the session token is taken from a cookie, which the config names auth.
        setting("loginTypeSso", true);
        assertEquals("onLoggedIn", login("player@example.com", PASSWORD));
        String cookieToken = session.getToken();
        // Both the cookie token and the separate SSO session token are live on the server, and
        // logout ends both of them.
        assertTrue(server.hasSession(cookieToken) && server.hasSession(session.getSsoSessionToken()));
        assertEquals("auth", config.getSSOCookieName());
        String apiToken = session.getSsoSessionToken();
        assertEquals("onLoggedOut", run(service.logout(), LogoutListener.class));
        assertFalse(server.hasSession(cookieToken) || server.hasSession(apiToken));
    }

    @Test
    public void forgotPasswordAndChangeWithToken() throws Exception {
        // The address format is checked first, then whether an account exists; only a known
        // address gets the email.
        assertEquals("onInvalidEmailAddressValidation", run(service.forgotPassword(new Email("not-an-address")), ForgotPasswordListener.class));
        assertEquals("onForgotPasswordFailed", run(service.forgotPassword(new Email("nobody@example.com")), ForgotPasswordListener.class));
        assertEquals("onForgotPasswordEmailSent", run(service.forgotPassword(new Email("player@example.com")), ForgotPasswordListener.class));
        // The reset token is read back from the stub's message store.
        String token = server.lastMessageTo("player@example.com");

        assertEquals("onInvalidToken", run(service.changePasswordWithToken("unknown", "Better123"), ChangePasswordWithTokenListener.class));
        assertEquals("onInvalidNewPassword", run(service.changePasswordWithToken(token, "weak"), ChangePasswordWithTokenListener.class));
        assertEquals("onPasswordChanged", run(service.changePasswordWithToken(token, "Better123"), ChangePasswordWithTokenListener.class));
        // The token works only once: reusing it for a second change is an invalid token.
        assertEquals("onInvalidToken", run(service.changePasswordWithToken(token, "Again1234"), ChangePasswordWithTokenListener.class));
        // Logging in with the new password confirms the reset.
        assertEquals("onLoggedIn", login("player@example.com", "Better123"));
    }

    @Test
    public void legacyAcceptTermsAndLogin() throws Exception {
        LegacyCredentials wrong = new LegacyCredentials("legacy@example.com", "wrong");
        // A wrong password on the legacy path fails as a login failure carrying the
        // invalid-credentials code.
        assertEquals("onLoginFailed", run(service.legacyAcceptTermsAndLogin(wrong), LegacyAcceptTermsAndLoginListener.class));
        assertEquals(AuthenticationOBGError.Code.E_CREDENTIALS_INVALIDCREDENTIALS, ((AuthenticationOBGError) args[0]).getErrorCode());

        LegacyCredentials right = new LegacyCredentials("legacy@example.com", PASSWORD);
        assertEquals("onLoggedIn", run(service.legacyAcceptTermsAndLogin(right), LegacyAcceptTermsAndLoginListener.class));
        assertTrue(service.isLoggedIn() && server.hasSession(session.getToken()));
        // After the legacy accept, a plain login with the same account succeeds, so the acceptance
        // was stored on the server.
        assertEquals("terms now accepted", "onLoggedIn", login("legacy@example.com", PASSWORD));
    }
}
