package obg.whitelabel.wrapper.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import obg.authentication.model.request.Credentials;
import obg.authentication.model.request.LegacyCredentials;
import obg.authentication.model.response.PrivacyPolicyNotAcceptedResponse;
import obg.authentication.model.response.TermsAndConditionsRequiredError;
import obg.authentication.model.response.TwoFactorAuthenticationObgErrorResponse;

import obg.authentication.model.error.AuthenticationOBGError;
import obg.authentication.model.error.AuthenticationOBGError.Code;
import obg.customer.login.ui.R;
import obg.customer.login.ui.feature.CustomerLoginUiFeatures.LoginShowAtStartup;
import obg.customer.login.ui.feature.CustomerLoginUiFeatures.LoginShowAtStartupMode;
import obg.customer.login.ui.fragment.ErrorMessageMapper;
import obg.customer.login.ui.fragment.LegacyTACFragment;
import obg.customer.login.ui.fragment.LoginContainerFragment;
import obg.customer.login.ui.fragment.ResetPasswordEmailSentFragment;
import obg.customer.login.ui.fragment.TermsAndConditionsFragment;
import obg.customer.login.ui.tracking.TrackedLoginListener;
import obg.stub.server.ApiStubServer;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelDependencyProvider;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelRootComponent;
import obg.whitelabel.wrapper.main.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * L1-L4 and L6: the login as WebViewActivity opens it (startup mode Always), against the stand-in
 * server on the settings' port.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ApiStubServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new ApiStubServer().addDemoAccounts().start(8089);
        WrapperWhitelabelRootComponent root = (WrapperWhitelabelRootComponent) WrapperWhitelabelDependencyProvider.get();
        root.configurationService().getConfig().getFeatures().put("login.ShowAtStartup", LoginShowAtStartupMode.Always.name());
        root.featureRegistry().register(new LoginShowAtStartup());
        WebViewActivity main = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        activity = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    private void login(String email, String password) {
        ((TextView) activity.findViewById(R.id.email)).setText(email);
        ((TextView) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean loggedIn() {
        return ((WrapperWhitelabelRootComponent) WrapperWhitelabelDependencyProvider.get()).authenticationService().isLoggedIn();
    }

    private String dialogMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    @Test
    public void goodLoginClosesLoggedIn() throws Exception {
        login("player@example.com", "Secret123");
        waitFor(activity::isFinishing);
        WrapperWhitelabelRootComponent root = (WrapperWhitelabelRootComponent) WrapperWhitelabelDependencyProvider.get();
        assertTrue(root.authenticationService().isLoggedIn());
    }

    @Test
    public void wrongPasswordAndEmptyFieldShowTheirMessages() throws Exception {
        login("player@example.com", "");
        TextInputLayout passwordLayout = activity.findViewById(R.id.password_input_layout);
        assertEquals(activity.getString(R.string.customer_message_e_validation_required), passwordLayout.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        login("player@example.com", "wrong");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(activity.getString(R.string.customer_message_e_sessions_login_invalidcredentials), dialogMessage());
        assertTrue(activity.findViewById(R.id.login_button).isEnabled());
    }

    @Test
    public void forgotPasswordSendsTheEmailOrShowsTheBadAddress() throws Exception {
        activity.findViewById(R.id.forgot_password).performClick();
        // The reset button ignores taps within two seconds of elapsed time, which here starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        ((TextView) activity.findViewById(R.id.email)).setText("not-an-address");
        activity.findViewById(R.id.reset_password).performClick();
        TextInputLayout emailLayout = activity.findViewById(R.id.email_input_layout);
        waitFor(() -> emailLayout.getError() != null);
        assertEquals(activity.getString(R.string.customer_message_e_validation_emailaddress), emailLayout.getError().toString());

        ((TextView) activity.findViewById(R.id.email)).setText("player@example.com");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        activity.findViewById(R.id.reset_password).performClick();
        waitFor(() -> {
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
            return shown instanceof ResetPasswordEmailSentFragment;
        });
    }

    /** L6: an account's first login is tracked as its first, the next as existing, and so is one whose lookup fails. */
    @Test
    public void loginsAreTrackedFirstThenExisting() throws Exception {
        List<String> tracked = new CopyOnWriteArrayList<>();
        ((WrapperWhitelabelRootComponent) WrapperWhitelabelDependencyProvider.get()).trackingBroker().register(tracked::add);
        login("player@example.com", "Secret123");
        waitFor(() -> tracked.size() == 1);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login("player@example.com", "Secret123");
        waitFor(() -> tracked.size() == 2);
        assertEquals(List.of("loginFirst", "loginExisting"), tracked);

        server.stop();
        new TrackedLoginListener() {
            @Override public void onInvalidOTPCredential(int attemptsLeft) { }
            @Override public void onMaxAttemptsReached() { }
            @Override public void onLoginFailed(AuthenticationOBGError error) { }
            @Override public void onCustomerNotAllowed(boolean usingStoredCredentials) { }
            @Override public void onCustomerSelfExcluded() { }
            @Override public void onSessionLimitExpired() { }
            @Override public void onInvalidCredentials() { }
            @Override public void onAccountNotVerified() { }
            @Override public void onPasswordLoginNotAllowed() { }
            @Override public void onTermsAndConditionsNotAccepted(TermsAndConditionsRequiredError error, Credentials credentials) { }
            @Override public void onLegacyTermsAndConditionsNotAccepted(Code error, LegacyCredentials credentials) { }
            @Override public void onCustomerSelfExcludedFromOtherBrand() { }
            @Override public void updatePrivacyPolicy(PrivacyPolicyNotAcceptedResponse error) { }
            @Override public void show2FAOtpScreen(TwoFactorAuthenticationObgErrorResponse response, boolean suspiciousLogin) { }
        }.onLoggedIn();
        waitFor(() -> tracked.size() == 3);
        assertEquals("loginExisting", tracked.get(2));
    }

    @Test
    public void eachRefusalHasItsMessage() {
        assertEquals(R.string.customer_message_e_sessions_login_invalidcredentials, ErrorMessageMapper.getErrorMessageResource(Code.E_CREDENTIALS_INVALIDCREDENTIALS));
        assertEquals(R.string.customer_message_e_sessions_login_customerselfexcluded, ErrorMessageMapper.getErrorMessageResource(Code.E_SESSIONS_LOGIN_CUSTOMERSELFEXCLUDED));
        assertEquals(R.string.customer_message_e_sessions_login_2farequired, ErrorMessageMapper.getErrorMessageResource(Code.E_SESSIONS_LOGIN_2FAREQUIRED));
        assertEquals(R.string.customer_message_e_sessions_login_termsandconditionsnotaccepted, ErrorMessageMapper.getErrorMessageResource(Code.E_SESSIONS_LOGIN_TERMSANDCONDITIONSNOTACCEPTED));
        assertEquals(R.string.customer_something_went_wrong, ErrorMessageMapper.getErrorMessageResource(Code.UNSPECIFIED));
    }

    /** L3: the terms come from the server with their SGA update; a relative link opens on the site; accepting logs in. */
    @Test
    public void termsAreAcceptedAndTheLoginPasses() throws Exception {
        login("terms@example.com", "Secret123");
        waitFor(() -> shown() instanceof TermsAndConditionsFragment && text(R.id.text).contains("18 or older"));
        assertEquals("We have updated our casino terms.", text(R.id.sga_update_summary));
        assertTrue(text(R.id.sga_update).startsWith("Under the Swedish licence"));

        Intent site = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.betsafe.example/responsible-gaming"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(site, browser);
        TextView terms = activity.findViewById(R.id.text);
        ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), ClickableSpan.class)[0].onClick(terms);
        assertEquals(site.getData(), shadowOf(activity).getNextStartedActivity().getData());

        activity.findViewById(R.id.btn_accept).performClick();
        waitFor(activity::isFinishing);
        assertTrue(loggedIn());
    }

    /** L3: legacy terms are shown from the server and accepted through the legacy login. */
    @Test
    public void legacyTermsAreAcceptedWithTheLogin() throws Exception {
        login("legacy@example.com", "Secret123");
        waitFor(() -> shown() instanceof LegacyTACFragment && text(R.id.text).contains("old account"));
        activity.findViewById(R.id.btn_accept).performClick();
        waitFor(activity::isFinishing);
        assertTrue(loggedIn());
    }

    /** Terms that cannot be loaded show the error and lead back to the login, still logged out. */
    @Test
    public void termsThatFailToLoadLeadBackToTheLogin() throws Exception {
        server.content.remove("/v2/content/terms-and-conditions");
        login("terms@example.com", "Secret123");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shown() instanceof LoginContainerFragment);
        assertEquals(activity.getString(R.string.customer_something_went_wrong), dialogMessage());
        assertTrue(!loggedIn() && !activity.isFinishing());
    }
}
