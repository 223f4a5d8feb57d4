/*
 * Login with e-mail and password, driven by the loading button's animation. A valid click only
 * starts the animation. When the button reaches its loading state, onLoadingButtonMinimized sends
 * the request. A success plays the exit animation, whose end (onLoadingButtonExit) picks the PIN
 * set-up or the lobby. A refusal reverts the button and restores touch, either in leaveForConsent
 * or in onErrorCanBeHandled. The credentials field carries the sent username and password from the
 * request to the exit step.
 */
package obg.customer.login.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import obg.authentication.model.error.AuthenticationOBGError;
import obg.authentication.model.request.Credentials;
import obg.authentication.model.request.LegacyCredentials;
import obg.authentication.model.response.TermsAndConditionsRequiredError;
import obg.authentication.service.AuthenticationService;
import obg.authentication.service.PINService;
import obg.common.core.configuration.ConfigurationService;
import obg.common.ui.anim.AnimationFactory;
import obg.common.ui.dialog.DialogButtonListener;
import obg.common.ui.dialog.DialogFactory;
import obg.common.ui.navigation.NavigationController;
import obg.common.ui.navigation.NavigationTransaction;
import obg.common.ui.view.ThemedLoadingButton;
import obg.customer.login.ui.R;
import obg.customer.login.ui.databinding.FragmentLoginPasswordBinding;
import obg.customer.login.ui.feature.KeyboardManager;
import obg.customer.login.ui.ioc.CustomerLoginUiDependencyProvider;
import obg.customer.login.ui.model.LoginCredentials;

/**
 * The e-mail and password login. A login that needs consent (terms, legacy terms, updated privacy
 * policy) or a two-factor code opens the screen that asks for it; every other refusal shows its
 * message. A login without a PIN stored offers one, unless the customer declined it before.
 */
public class LoginPasswordFragment extends LoginBaseFragment implements ThemedLoadingButton.LoadingButtonStateListener {
    private static final Logger log = LoggerFactory.getLogger(LoginPasswordFragment.class);

    /**
     * Package-visible so the injector in this package can assign them; the constructor fills them,
     * before any view exists.
     */
    NavigationController navigationController;
    PINService pinService;
    AuthenticationService authenticationService;
    InputMethodManager inputMethodManager;
    DialogFactory dialogFactory;
    AnimationFactory animationFactory;
    ConfigurationService configurationService;
    KeyboardManager keyboardManager;

    private FragmentLoginPasswordBinding binding;
    /**
     * Set when the request goes out and read again in onLoadingButtonExit; it stays null until a
     * login has been sent.
     */
    private Credentials credentials;

    public LoginPasswordFragment() {
        // Injecting in the constructor means the services are in place before onCreateView; get()
        // throws if the component was never set.
        CustomerLoginUiDependencyProvider.get().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_password, container, false);
        // Without this listener the button would animate but neither the request nor the routing
        // after it would ever start.
        binding.loginButton.setStateListener(this);
        binding.loginButton.setOnClickListener(v -> {
            // Empty fields are refused on the device, without a request.
            boolean emailMissing = showRequired(binding.emailInputLayout);
            // Both checks run before the test instead of short-circuiting, so an empty e-mail and
            // an empty password are both flagged at once.
            boolean passwordMissing = showRequired(binding.passwordInputLayout);
            if (emailMissing || passwordMissing) {
                return;
            }
            keyboardManager.hideKeyboard(getActivity());
            // Nothing is sent here: the request starts when the animation reaches its loading
            // state and calls onLoadingButtonMinimized.
            binding.loginButton.doLoadingAnimation();
        });
        binding.forgotPassword.setOnClickListener(v -> {
            Bundle arguments = new Bundle();
            // Pre-fills the reset screen with whatever was typed, which may be empty or untrimmed.
            arguments.putString(ResetPasswordFragment.EXTRA_EMAIL, binding.email.getText().toString());
            ResetPasswordFragment fragment = new ResetPasswordFragment();
            fragment.setArguments(arguments);
            // Kept on the back stack, so back returns to this filled-in login.
            navigationController.setMainContent(new NavigationTransaction(fragment)
                    .enterAnimation(R.anim.slide_in_from_bottom).addToBackStack(true));
        });
        binding.signUp.setOnClickListener(v -> loginViewInteractionsListener.onSignUpClicked());
        binding.bankidLogin.setOnClickListener(v -> loginViewInteractionsListener.goToBankIDLogin());
        return binding.getRoot();
    }

    private boolean showRequired(TextInputLayout inputLayout) {
        // Whitespace counts as empty: "  " trims to "" and is refused. A filled field gets a null
        // error, which clears any earlier message.
        boolean missing = inputLayout.getEditText().getText().toString().trim().isEmpty();
        inputLayout.setError(missing ? getString(R.string.customer_message_e_validation_required) : null);
        return missing;
    }

    /**
     * The button has reached its loading state: the login request goes out now.
     */
    @Override
    public void onLoadingButtonMinimized() {
        // Touch stays off while the request runs; leaveForConsent and onErrorCanBeHandled turn it
        // back on.
        loginViewInteractionsListener.disableTouchOnLoading(true);
        // Only the e-mail is trimmed. A password such as " abc " is sent with its spaces, because
        // they may be part of it.
        credentials = new Credentials(binding.email.getText().toString().trim(),
                binding.password.getText().toString());
        // An anonymous subclass given the same credentials; outcomes not overridden here fall to
        // ScreenLoginListener's own handling.
        authenticationService.login(credentials).listener(new ScreenLoginListener(authenticationService, credentials) {
            @Override
            public void onLoggedIn() {
                super.onTrackLogin(0);
                // The end of this animation calls onLoadingButtonExit, which does the routing
                // after login.
                binding.loginButton.doExitAnimation();
            }

            @Override
            public void onTermsAndConditionsNotAccepted(TermsAndConditionsRequiredError error, Credentials credentials) {
                leaveForConsent();
                loginViewInteractionsListener.goToTermsAndConditions(error, credentials, null);
            }

            @Override
            public void onLegacyTermsAndConditionsNotAccepted(AuthenticationOBGError.Code error, LegacyCredentials credentials) {
                leaveForConsent();
                // The legacy screen gets the e-mail and password from the refused login's legacy
                // credentials, and sits on the back stack so back returns here.
                navigationController.setMainContent(new NavigationTransaction(
                        LegacyTACFragment.newInstance(credentials.getEmail(), credentials.getPassword())).addToBackStack(true));
            }
        }).run();
    }

    /**
     * A consent or code screen takes the login's place and back returns to it, so the login is
     * left ready for another try.
     */
    @Override
    protected void leaveForConsent() {
        loginViewInteractionsListener.enableTouch();
        binding.loginButton.doRevertAnimation();
    }

    /**
     * Logged in and the button has left: the PIN set-up follows when a PIN is wanted, else the
     * login closes over the site.
     */
    @Override
    public void onLoadingButtonExit() {
        // Both must hold: if a PIN is already stored, or getPINDecision is false, the lobby opens
        // instead.
        if (!pinService.hasPIN() && pinService.getPINDecision()) {
            // Copied into the Serializable LoginCredentials so it can travel in the PIN screen's
            // arguments; credentials is set by now, because this exit only follows a login.
            LoginCredentials loginCredentials = new LoginCredentials();
            loginCredentials.setUsername(credentials.getUsername());
            loginCredentials.setPassword(credentials.getPassword());
            loginViewInteractionsListener.goToEnablePIN(loginCredentials);
        } else {
            loginViewInteractionsListener.goToLobby(animationFactory.createFadeUpAnimation(binding.passwordContainer, 200));
        }
    }

    @Override
    protected void onErrorCanBeHandled(AuthenticationOBGError.Code errorCode) {
        log.error("Unable to login: " + errorCode.name());
        // Same reset as leaveForConsent, so the customer can correct the fields and try again.
        loginViewInteractionsListener.enableTouch();
        binding.loginButton.doRevertAnimation();
        dialogFactory.createCustomDialog(getActivity())
                .addMessage(getString(ErrorMessageMapper.getErrorMessageResource(errorCode)))
                .addPrimaryButton(getString(R.string.customer_errordialog_okbutton_text), new DialogButtonListener() {
                    @Override
                    public void onButtonClick(Dialog dialog) {
                        // OK only closes the dialog; the customer stays on the form.
                        dialog.cancel();
                    }
                }).show();
    }
}
