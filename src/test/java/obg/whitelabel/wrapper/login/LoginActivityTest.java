/*
 * Drives the login screen through its flows. Before each test, the ApiStubServer starts with its
 * demo accounts, the startup mode is forced on, WebViewActivity is built, and the intent it fires
 * is followed into a LoginActivity. Tests then type into fields, click buttons and poll the main
 * looper with waitFor until the expected fragment, dialog or finish appears. Assertions read the
 * fragment shown in the content container, the error texts of the input layouts, the latest dialog
 * and the state of the PIN and authentication services. Some tests build a fresh LoginActivity so
 * it starts from stored credentials.
 */
package obg.whitelabel.wrapper.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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
import obg.customer.login.ui.fragment.EnablePINFragment;
import obg.customer.login.ui.fragment.ErrorMessageMapper;
import obg.customer.login.ui.fragment.LegacyTACFragment;
import obg.customer.login.ui.fragment.LoginContainerFragment;
import obg.customer.login.ui.fragment.PINCreatedFragment;
import obg.customer.login.ui.fragment.ResetPasswordEmailSentFragment;
import obg.customer.login.ui.fragment.TermsAndConditionsFragment;
import obg.customer.login.ui.fragment.TwoFactorAuthenticationOTPFragment;
import obg.customer.login.ui.fragment.UpdatePrivacyPolicyFragment;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

/**
 * The login as WebViewActivity opens it (startup mode Always), against the stand-in
 * server on the settings' port.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * A new server is started before each test and stopped after it, so no test inherits another's
     * server or port.
     */
    private ApiStubServer server;
    /**
     * Reassigned by tests that build a second LoginActivity; every helper acts on the latest one.
     */
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new ApiStubServer().addDemoAccounts().start(8089);
        WrapperWhitelabelRootComponent root = (WrapperWhitelabelRootComponent) WrapperWhitelabelDependencyProvider.get();
        // Forcing Always makes WebViewActivity start the login as it comes up, which the next
        // lines check.
        root.configurationService().getConfig().getFeatures().put("login.ShowAtStartup", LoginShowAtStartupMode.Always.name());
        root.featureRegistry().register(new LoginShowAtStartup());
        WebViewActivity main = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // Robolectric records the intent instead of launching it; passing that same intent to the
        // login keeps whatever it carries.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        activity = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so the port is released for the next test.
        server.stop();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks every 5 ms and moves the main looper's clock 50 ms each round, so delayed posts
        // come due. It gives up after 10 s of real time, and the assert that follows fails the
        // test if the condition never held.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Fills both fields and clicks whatever they contain, so validation tests can pass an empty
     * password.
     */
    private void login(String email, String password) {
        ((TextView) activity.findViewById(R.id.email)).setText(email);
        ((TextView) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String dialogMessage() {
        // Reads the message view of the most recent dialog; with no dialog shown this throws
        // instead of returning.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    private WrapperWhitelabelRootComponent root() {
        return (WrapperWhitelabelRootComponent) WrapperWhitelabelDependencyProvider.get();
    }

    private Fragment shown() {
        // The login shows each step as a fragment in the content container, and tests compare its
        // type to tell which step is up.
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Serves both the PIN set-up button and the PIN login button, since the two screens share the
     * pin field id.
     */
    private void enterPin(String pin, int button) {
        ((TextView) activity.findViewById(R.id.pin)).setText(pin);
        activity.findViewById(button).performClick();
    }

    private String pinError() {
        // Reads the error set on the PIN layout; with no error set, toString on null throws.
        return ((TextInputLayout) activity.findViewById(R.id.pin_input_layout)).getError().toString();
    }

    /** A customer who declined the PIN before: the login closes at once. */
    @Test
    public void goodLoginClosesLoggedIn() throws Exception {
        // Without this stored refusal, the login would go on to the PIN offer instead of
        // finishing.
        root().pinService().storeEnablePINDecision(false);
        login("player@example.com", "Secret123");
        waitFor(activity::isFinishing);
        assertTrue(root().authenticationService().isLoggedIn());
    }

    /** The PIN set-up after a password login refuses an empty or short PIN, stores a good one with the credentials, then PIN created closes the login. */
    @Test
    public void passwordLoginSetsUpAPinThenClosesLoggedIn() throws Exception {
        ((ShadowBiometricManager) Shadow.extract(activity.getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        // Biometrics were reported unavailable just before, so a good PIN leads straight to PIN
        // created with no biometric dialog.
        login("player@example.com", "Secret123");
        waitFor(() -> shown() instanceof EnablePINFragment);
        // An empty PIN gets the required-field message, and a two-digit one gets the too-short
        // message; neither leaves the screen.
        enterPin("", R.id.set_pin);
        assertEquals(activity.getString(R.string.customer_message_e_validation_required), pinError());
        enterPin("12", R.id.set_pin);
        assertEquals(activity.getString(R.string.customer_pin_too_short), pinError());
        enterPin("1234", R.id.set_pin);
        waitFor(() -> shown() instanceof PINCreatedFragment);
        activity.findViewById(R.id.pin_created_explore_button).performClick();
        // The explore button finishes the login directly, with no further step.
        assertTrue(activity.isFinishing());
        assertTrue(root().authenticationService().isLoggedIn());
        // The PIN and the password were stored together, under the account's email.
        assertEquals("1234", root().pinService().getPIN());
        assertEquals("Secret123", root().pinService().getPassword("player@example.com"));
    }

    /** Not now keeps the decision, stores no PIN and closes the login. */
    @Test
    public void notNowStoresTheDecisionAndNoPin() throws Exception {
        login("player@example.com", "Secret123");
        waitFor(() -> shown() instanceof EnablePINFragment);
        // The refusal is stored, so the offer is not made again.
        activity.findViewById(R.id.not_now).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(root().pinService().getPINDecision());
        assertFalse(root().pinService().hasPIN());
    }

    /** With a PIN stored the next start opens on the PIN login; a wrong PIN shows its message and stays, the right one logs in. */
    @Test
    public void pinLoginOnTheNextStart() throws Exception {
        root().pinService().storeLoginCredentials("player@example.com", "Secret123", "1234");
        // A new activity is needed because the one from setUp was built before a PIN existed.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_tabs).getVisibility());
        enterPin("9999", R.id.login_button);
        assertEquals(activity.getString(R.string.customer_pin_wrong), pinError());
        // A wrong PIN sets the field error and keeps the activity open for another try.
        assertFalse(activity.isFinishing());
        enterPin("1234", R.id.login_button);
        waitFor(activity::isFinishing);
        assertTrue(root().authenticationService().isLoggedIn());
    }

    /** Biometrics registered on the PIN set-up unlock the PIN at the next start; a scan that fails leaves the PIN field. */
    @Test
    public void biometricRegistrationThenUnlockLogsIn() throws Exception {
        // Installed first, before the PIN set-up below asks about biometrics.
        SoftwareKeyStore.install();
        login("player@example.com", "Secret123");
        waitFor(() -> shown() instanceof EnablePINFragment);
        enterPin("1234", R.id.set_pin);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitFor(() -> shown() instanceof PINCreatedFragment);
        // A successful scan during set-up leaves biometric data stored with the PIN.
        assertTrue(root().pinService().hasBiometric());

        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // On the next start the prompt comes up by itself once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitFor(activity::isFinishing);
        assertTrue(root().authenticationService().isLoggedIn());

        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A lockout error closes the prompt without logging in; the PIN field still works
        // afterwards.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        enterPin("1234", R.id.login_button);
        waitFor(activity::isFinishing);
    }

    /** A PIN stored for an account with a second factor leads to the code screen. */
    @Test
    public void pinLoginOfATwoFactorAccountAsksForTheCode() throws Exception {
        root().pinService().storeLoginCredentials("twofactor@example.com", "Secret123", "1234");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        enterPin("1234", R.id.login_button);
        // The stored credentials reach a login that needs a second factor, and the code screen
        // follows.
        waitFor(() -> shown() instanceof TwoFactorAuthenticationOTPFragment);
    }

    @Test
    public void wrongPasswordAndEmptyFieldShowTheirMessages() throws Exception {
        login("player@example.com", "");
        TextInputLayout passwordLayout = activity.findViewById(R.id.password_input_layout);
        assertEquals(activity.getString(R.string.customer_message_e_validation_required), passwordLayout.getError().toString());
        // An empty field is refused on the client, so no request is made and no dialog appears.
        assertNull(ShadowDialog.getLatestDialog());

        login("player@example.com", "wrong");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(activity.getString(R.string.customer_message_e_sessions_login_invalidcredentials), dialogMessage());
        // After the refusal the button is enabled again, so the customer can retry.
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
        // A malformed address gets its error on the email layout instead of reaching the
        // email-sent screen.
        assertEquals(activity.getString(R.string.customer_message_e_validation_emailaddress), emailLayout.getError().toString());

        ((TextView) activity.findViewById(R.id.email)).setText("player@example.com");
        // The first tap also counts, so the clock moves on again before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        activity.findViewById(R.id.reset_password).performClick();
        waitFor(() -> shown() instanceof ResetPasswordEmailSentFragment);

        // a customer who leaves the screen before the e-mail is sent is back on the login
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.forgot_password).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        ((TextView) activity.findViewById(R.id.email)).setText("twofactor@example.com");
        activity.findViewById(R.id.reset_password).performClick();
        // Leaving right after the tap means the reply arrives while the login screen is back in
        // front.
        activity.onBackPressed();
        waitFor(() -> server.lastMessageTo("twofactor@example.com") != null);
        // Twenty rounds of 25 ms give the reset's reply time to come back after the server sent
        // the mail; the login must stay on screen rather than switch.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shown() instanceof LoginContainerFragment);
    }

    /** An account's first login is tracked as its first, the next as existing, and so is one whose lookup fails. */
    @Test
    public void loginsAreTrackedFirstThenExisting() throws Exception {
        // A thread-safe list, so names added from any thread are seen by the polling loop.
        List<String> tracked = new CopyOnWriteArrayList<>();
        ((WrapperWhitelabelRootComponent) WrapperWhitelabelDependencyProvider.get()).trackingBroker().register(tracked::add);
        login("player@example.com", "Secret123");
        waitFor(() -> tracked.size() == 1);
        // A second activity logs the same account in again, and this time it is tracked as
        // existing.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login("player@example.com", "Secret123");
        waitFor(() -> tracked.size() == 2);
        assertEquals(List.of("loginFirst", "loginExisting"), tracked);

        // With the server stopped, the lookup behind onLoggedIn fails, and the login must still be
        // tracked as existing.
        server.stop();
        // Every other callback is left empty; only the tracking done by onLoggedIn is under test.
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
        // A code with no message of its own falls back to the generic one.
        assertEquals(R.string.customer_something_went_wrong, ErrorMessageMapper.getErrorMessageResource(Code.UNSPECIFIED));
    }

    /** The terms come from the server with their SGA update; a relative link opens on the site; accepting logs in. */
    @Test
    public void termsAreAcceptedAndTheLoginPasses() throws Exception {
        login("terms@example.com", "Secret123");
        // The wait also needs the loaded text, because the fragment appears before the server's
        // terms are filled in.
        waitFor(() -> shown() instanceof TermsAndConditionsFragment && text(R.id.text).contains("18 or older"));
        assertEquals("We have updated our casino terms.", text(R.id.sga_update_summary));
        assertTrue(text(R.id.sga_update).startsWith("Under the Swedish licence"));

        Intent site = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.site.example/responsible-gaming"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers an activity for the site's VIEW intent, so tapping the link resolves instead
        // of failing.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(site, browser);
        TextView terms = activity.findViewById(R.id.text);
        ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), ClickableSpan.class)[0].onClick(terms);
        // The relative link in the terms was opened as a full address on the site.
        assertEquals(site.getData(), shadowOf(activity).getNextStartedActivity().getData());

        activity.findViewById(R.id.btn_accept).performClick();
        waitFor(activity::isFinishing);
        assertTrue(root().authenticationService().isLoggedIn());
    }

    /** Legacy terms are shown from the server and accepted through the legacy login. */
    @Test
    public void legacyTermsAreAcceptedWithTheLogin() throws Exception {
        login("legacy@example.com", "Secret123");
        waitFor(() -> shown() instanceof LegacyTACFragment && text(R.id.text).contains("old account"));
        activity.findViewById(R.id.btn_accept).performClick();
        waitFor(activity::isFinishing);
        assertTrue(root().authenticationService().isLoggedIn());
    }

    /** Terms that cannot be loaded show the error and lead back to the login, still logged out. */
    @Test
    public void termsThatFailToLoadLeadBackToTheLogin() throws Exception {
        // Removing the terms content path makes the terms request fail on the server.
        server.content.remove("/v2/content/terms-and-conditions");
        login("terms@example.com", "Secret123");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shown() instanceof LoginContainerFragment);
        assertEquals(activity.getString(R.string.customer_something_went_wrong), dialogMessage());
        // The failed terms leave the customer neither logged in nor out of the login screen.
        assertFalse(root().authenticationService().isLoggedIn() || activity.isFinishing());
    }

    /** The code goes to the primary channel; a wrong one shows the attempts left; switching to SMS and resending send new codes, each noticed with where it went, and the last one logs in. */
    @Test
    public void twoFactorCodeLogsInAfterAWrongOneAndAResend() throws Exception {
        login("twofactor@example.com", "Secret123");
        // Waiting for the server's message gives the test the real code before it types a wrong
        // one.
        waitFor(() -> shown() instanceof TwoFactorAuthenticationOTPFragment && server.lastMessageTo("twofactor@example.com") != null);
        assertTrue(text(R.id.otp_sent_header_textview).endsWith("t***@example.com"));
        String code = server.lastMessageTo("twofactor@example.com");
        // Adds one to the real code modulo 1,000,000 and pads it to six digits, so it is always
        // wrong but well formed; for example 999999 becomes 000000.
        enterCode(String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000));
        waitFor(() -> activity.findViewById(R.id.error_message_textview).isShown());
        // After one wrong code, the message reads two attempts left.
        assertEquals(activity.getString(R.string.invalid_code_attempts_left).replace("%d", "2"), text(R.id.error_message_textview));

        activity.findViewById(R.id.switch_method_textview).performClick();
        // Switching the channel makes the server send a new code, so the last message changes.
        waitFor(() -> !code.equals(server.lastMessageTo("twofactor@example.com")));
        assertTrue(text(R.id.otp_sent_header_textview).endsWith("+46 *** ** 12"));
        String smsCode = server.lastMessageTo("twofactor@example.com");
        // Moves the clock 31 s so that the resend link accepts the tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        activity.findViewById(R.id.resend_code_tv).performClick();
        waitFor(() -> !smsCode.equals(server.lastMessageTo("twofactor@example.com")));
        // The expected notice is built from the resource, with the masked number put in its
        // placeholder.
        String notice = activity.getString(R.string.verification_sent_to_message).replace("%d", "+46 *** ** 12");
        waitFor(() -> notice.equals(text(R.id.notification_title)));
        enterCode(server.lastMessageTo("twofactor@example.com"));
        // A correct code completes the login, and the PIN offer follows as it does after a
        // password login.
        waitFor(() -> shown() instanceof EnablePINFragment);
        assertTrue(root().authenticationService().isLoggedIn());
    }

    private void enterCode(String code) {
        ((TextView) activity.findViewById(R.id.otp_text_view)).setText(code);
        // The code goes through the same login button id as the password and PIN screens.
        activity.findViewById(R.id.login_button).performClick();
    }

    /** The updated privacy policy comes from the server; accepting it logs in (and offers the PIN). */
    @Test
    public void privacyPolicyIsAcceptedAndTheLoginPasses() throws Exception {
        login("privacy@example.com", "Secret123");
        // The wait also needs the loaded policy text, because the fragment appears before the
        // server's content is filled in.
        waitFor(() -> shown() instanceof UpdatePrivacyPolicyFragment && text(R.id.text).contains("five years"));
        activity.findViewById(R.id.btn_accept).performClick();
        waitFor(() -> shown() instanceof EnablePINFragment);
        assertTrue(root().authenticationService().isLoggedIn());
        // back on the PIN offer closes the login over the site, not the login screen
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
