package obg.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import obg.authentication.api.AuthenticationErrorPostProcessor;
import obg.authentication.api.AuthenticationErrorPostProcessor_MembersInjector;
import obg.authentication.api.AuthenticationPostProcessor;
import obg.authentication.api.AuthenticationPostProcessor_MembersInjector;
import obg.authentication.api.InvalidLogoutPostProcessor;
import obg.authentication.api.InvalidLogoutPostProcessor_MembersInjector;
import obg.authentication.api.SSOAuthenticationPostProcessor;
import obg.authentication.api.SSOAuthenticationPostProcessor_MembersInjector;
import obg.authentication.api.SSOBasePostProcessor;
import obg.authentication.api.SSOBasePostProcessor_MembersInjector;
import obg.authentication.bootstrapping.AuthenticationBootstrap;
import obg.authentication.ioc.AuthenticationComponent;
import obg.authentication.ioc.AuthenticationDependencyProvider;
import obg.authentication.ioc.AuthenticationModule;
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
import obg.authentication.service.PINService;
import obg.authentication.service.Session;
import obg.authentication.state.AuthenticationServiceState;
import obg.common.core.configuration.ConfigurationService;
import obg.common.core.configuration.model.Config;
import obg.common.core.ioc.CommonCoreModule;
import obg.common.core.networking.NetworkFactory;
import obg.common.core.networking.ResponseObserver;
import obg.common.core.parser.ParserProvider;
import obg.stub.server.ApiStubServer;

/**
 * S1 and W4's events: each AuthenticationService call through the real service, API and
 * post-processors against the stand-in server, then the refusals the listeners tell apart.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class AuthenticationServiceTest {

    private static final String PASSWORD = "Secret123";

    private ApiStubServer server;
    private Config config;
    private Session session;
    private AuthenticationService service;
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Object[] args;

    @Before
    public void setUp() throws Exception {
        server = new ApiStubServer().addDemoAccounts().start(0);
        wire(new JsonObject());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Builds the module as the root component does, with settings changed from the asset's. */
    private void wire(JsonObject settings) {
        Application app = RuntimeEnvironment.getApplication();
        CommonCoreModule core = new CommonCoreModule();
        Gson gson = new Gson();
        JsonObject json = gson.toJsonTree(core.provideConfigurationService(app).getConfig()).getAsJsonObject();
        settings.entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
        json.addProperty("apiEndpoint", server.baseUrl());
        config = gson.fromJson(json, Config.class);
        ConfigurationService configurationService = () -> config;
        ParserProvider parserProvider = core.provideParserProvider();
        NetworkFactory networkFactory = core.provideNetworkFactory(configurationService);
        AuthenticationModule module = new AuthenticationModule();
        session = module.provideSession();
        PINService pinService = module.providePINService(PreferenceManager.getDefaultSharedPreferences(app));
        AuthenticationDependencyProvider.set(new AuthenticationComponent() {
            public void inject(AuthenticationErrorPostProcessor p) {
                AuthenticationErrorPostProcessor_MembersInjector.injectParserProvider(p, parserProvider);
                AuthenticationErrorPostProcessor_MembersInjector.injectConfigurationService(p, configurationService);
            }
            public void inject(AuthenticationPostProcessor p) {
                AuthenticationPostProcessor_MembersInjector.injectParserProvider(p, parserProvider);
            }
            public void inject(InvalidLogoutPostProcessor p) {
                InvalidLogoutPostProcessor_MembersInjector.injectParserProvider(p, parserProvider);
            }
            public void inject(SSOAuthenticationPostProcessor p) {
                SSOAuthenticationPostProcessor_MembersInjector.injectConfigurationService(p, configurationService);
            }
            public void inject(SSOBasePostProcessor p) {
                SSOBasePostProcessor_MembersInjector.injectConfigurationService(p, configurationService);
            }
            public void inject(AuthenticationBootstrap b) {
            }
        });
        service = module.provideAuthenticationService(module.provideAuthenticationApi(networkFactory), networkFactory,
                configurationService, core.provideFeatureRegistry(configurationService), session,
                module.provideAuthenticationServiceState(), pinService);
        service.addAuthenticationEventListener(record(AuthenticationEventListener.class, events));
    }

    private static <L> L record(Class<L> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            calls.add(method.getName());
            return null;
        }));
    }

    /** Runs the call and returns the name of the listener method it reached; args keeps its arguments. */
    private <L> String run(ResponseObserver<L> observer, Class<L> type) throws InterruptedException {
        List<String> calls = new ArrayList<>();
        observer.listener(type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            args = a;
            calls.add(method.getName());
            return null;
        }))).run();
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
        assertEquals("onLoggedIn", login("Player@example.com", PASSWORD));
        assertTrue(service.isLoggedIn() && server.hasSession(session.getToken()));
        assertNotNull(service.getAuthenticatedUserId());
        assertEquals("[onLoggedIn]", events.toString());

        assertEquals("onInvalidCredentials", run(service.changePassword("wrong", "Better123"), ChangePasswordListener.class));
        assertEquals("onInvalidNewPassword", run(service.changePassword(PASSWORD, "short"), ChangePasswordListener.class));
        assertEquals("onPasswordChanged", run(service.changePassword(PASSWORD, "Better123"), ChangePasswordListener.class));

        String token = session.getToken();
        assertEquals("onLoggedOut", run(service.logout(), LogoutListener.class));
        assertFalse(service.isLoggedIn() || server.hasSession(token));
        assertEquals("[onLoggedIn, onLoggedOut]", events.toString());
        assertEquals("onChangePasswordFailed", run(service.changePassword("Better123", "Other1234"), ChangePasswordListener.class));

        assertEquals("onLoggedIn", login("player@example.com", "Better123"));
        token = session.getToken();
        assertEquals("onLoggedOut", run(service.logout(false), LogoutListener.class));
        assertTrue("logout without the API keeps the server's session", server.hasSession(token) && !service.isLoggedIn());
    }

    @Test
    public void loginRefusalsReachTheirListenerMethods() throws Exception {
        assertEquals("onInvalidCredentials", login("player@example.com", "wrong"));
        assertEquals("onInvalidCredentials", login("nobody@example.com", PASSWORD));
        assertEquals("onCustomerSelfExcluded", login("excluded@example.com", PASSWORD));
        server.addAccount("new@example.com", PASSWORD).verified = false;
        assertEquals("onAccountNotVerified", login("new@example.com", PASSWORD));
        assertEquals("onTermsAndConditionsNotAccepted", login("terms@example.com", PASSWORD));
        assertNotNull(((TermsAndConditionsRequiredError) args[0]).getResponse().getToken());
        assertEquals("onLegacyTermsAndConditionsNotAccepted", login("legacy@example.com", PASSWORD));
        assertEquals("legacy@example.com", ((LegacyCredentials) args[1]).getEmail());
        assertEquals("updatePrivacyPolicy", login("privacy@example.com", PASSWORD));
        assertEquals("MGA", ((PrivacyPolicyNotAcceptedResponse) args[0]).getLatestPrivacyPolicyNotAcceptedLoginResponse().getLatestAcceptedPolicyJurisdiction());
        assertFalse(service.isLoggedIn());
        assertTrue(events.isEmpty());
    }

    @Test
    public void twoFactorCodeIsSentCheckedAndLocksAfterTooManyTries() throws Exception {
        assertEquals("show2FAOtpScreen", login("twofactor@example.com", PASSWORD));
        TwoFactorAuthenticationObgErrorResponse challenge = (TwoFactorAuthenticationObgErrorResponse) args[0];
        assertEquals(false, args[1]);
        assertEquals("onError", run(service.callAuthenticationChallengesAPI("email", "unknown"), AuthenticationChallengesEventListener.class));
        assertEquals("otpSent", run(service.callAuthenticationChallengesAPI("sms", challenge.getChallengeToken()), AuthenticationChallengesEventListener.class));
        String code = server.lastMessageTo("twofactor@example.com");
        String method = "smsTwoFactorAuthenticationMethod";
        assertEquals("onLoginFailed", run(service.login(new Credentials("tfa", code, "emailTwoFactorAuthenticationMethod", "twofactor@example.com", false)), LoginListener.class));
        assertEquals(AuthenticationOBGError.Code.E_SESSIONS_LOGIN, ((AuthenticationOBGError) args[0]).getErrorCode());
        assertEquals("onInvalidOTPCredential", run(service.login(new Credentials("tfa", "x" + code, method, "twofactor@example.com", false)), LoginListener.class));
        assertEquals(2, args[0]);
        assertEquals("onLoggedIn", run(service.login(new Credentials("tfa", code, method, "twofactor@example.com", false)), LoginListener.class));

        login("twofactor@example.com", PASSWORD);
        challenge = (TwoFactorAuthenticationObgErrorResponse) args[0];
        run(service.callAuthenticationChallengesAPI("email", challenge.getChallengeToken()), AuthenticationChallengesEventListener.class);
        Credentials wrong = new Credentials("tfa", "wrong", "emailTwoFactorAuthenticationMethod", "twofactor@example.com", false);
        run(service.login(wrong), LoginListener.class);
        run(service.login(wrong), LoginListener.class);
        assertEquals("onMaxAttemptsReached", run(service.login(wrong), LoginListener.class));
        assertEquals("maxAttemptsReached", run(service.callAuthenticationChallengesAPI("email", challenge.getChallengeToken()), AuthenticationChallengesEventListener.class));
    }

    @Test
    public void suspiciousLoginAsksForACodeOrTellsTheSite() throws Exception {
        assertEquals("show2FAOtpScreen", login("suspicious@example.com", PASSWORD));
        assertEquals(true, args[1]);
        assertEquals("email", ((TwoFactorAuthenticationObgErrorResponse) args[0]).getPrimaryChannel());

        JsonObject no2fa = new JsonObject();
        no2fa.addProperty("is2FAImplemented", false);
        wire(no2fa);
        assertEquals("onCustomerNotAllowed", login("suspicious@example.com", PASSWORD));
        assertEquals("[onSuspiciousLogin]", events.toString());
    }

    @Test
    public void ssoLoginTakesTheSessionFromTheCookie() throws Exception {
        JsonObject sso = new JsonObject();
        sso.addProperty("loginTypeSso", true);
        wire(sso);
        assertEquals("onLoggedIn", login("player@example.com", PASSWORD));
        String cookieToken = session.getToken();
        assertTrue(server.hasSession(cookieToken) && server.hasSession(session.getSsoSessionToken()));
        assertEquals("auth", config.getSSOCookieName());
        String apiToken = session.getSsoSessionToken();
        assertEquals("onLoggedOut", run(service.logout(), LogoutListener.class));
        assertFalse(server.hasSession(cookieToken) || server.hasSession(apiToken));
    }

    @Test
    public void forgotPasswordAndChangeWithToken() throws Exception {
        assertEquals("onInvalidEmailAddressValidation", run(service.forgotPassword(new Email("not-an-address")), ForgotPasswordListener.class));
        assertEquals("onForgotPasswordFailed", run(service.forgotPassword(new Email("nobody@example.com")), ForgotPasswordListener.class));
        assertEquals("onForgotPasswordEmailSent", run(service.forgotPassword(new Email("player@example.com")), ForgotPasswordListener.class));
        String token = server.lastMessageTo("player@example.com");

        assertEquals("onInvalidToken", run(service.changePasswordWithToken("unknown", "Better123"), ChangePasswordWithTokenListener.class));
        assertEquals("onInvalidNewPassword", run(service.changePasswordWithToken(token, "weak"), ChangePasswordWithTokenListener.class));
        assertEquals("onPasswordChanged", run(service.changePasswordWithToken(token, "Better123"), ChangePasswordWithTokenListener.class));
        assertEquals("onInvalidToken", run(service.changePasswordWithToken(token, "Again1234"), ChangePasswordWithTokenListener.class));
        assertEquals("onLoggedIn", login("player@example.com", "Better123"));
    }

    @Test
    public void legacyAcceptTermsAndLogin() throws Exception {
        LegacyCredentials wrong = new LegacyCredentials("legacy@example.com", "wrong");
        assertEquals("onLoginFailed", run(service.legacyAcceptTermsAndLogin(wrong), LegacyAcceptTermsAndLoginListener.class));
        assertEquals(AuthenticationOBGError.Code.E_CREDENTIALS_INVALIDCREDENTIALS, ((AuthenticationOBGError) args[0]).getErrorCode());

        LegacyCredentials right = new LegacyCredentials("legacy@example.com", PASSWORD);
        assertEquals("onLoggedIn", run(service.legacyAcceptTermsAndLogin(right), LegacyAcceptTermsAndLoginListener.class));
        assertTrue(service.isLoggedIn() && server.hasSession(session.getToken()));
        assertEquals("terms now accepted", "onLoggedIn", login("legacy@example.com", PASSWORD));
    }
}
