package obg.customer.login.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import obg.authentication.model.error.AuthenticationOBGError;
import obg.authentication.model.request.Credentials;
import obg.authentication.service.AuthenticationService;
import obg.authentication.service.PINService;
import obg.common.ui.anim.AnimationFactory;
import obg.common.ui.view.ThemedLoadingButton;
import obg.customer.login.ui.R;
import obg.customer.login.ui.databinding.FragmentLoginPinBinding;
import obg.customer.login.ui.feature.BiometricAuthManager;
import obg.customer.login.ui.ioc.CustomerLoginUiDependencyProvider;

/**
 * The PIN login, beside the password login while a PIN is stored: the stored PIN logs in with the
 * stored e-mail and password. Where biometrics were registered they are asked first; a scan that
 * unlocks the PIN logs in the same way, any other answer leaves the PIN field.
 */
public class LoginPINFragment extends LoginBaseFragment implements BiometricAuthManager.Callback,
        ThemedLoadingButton.LoadingButtonStateListener {

    /** The login method TrackedLoginListener is told: 1 PIN, 2 biometrics. */
    private static final int LOGIN_METHOD_PIN = 1;
    private static final int LOGIN_METHOD_BIOMETRIC = 2;

    PINService pinService;
    AuthenticationService authenticationService;
    AnimationFactory animationFactory;

    private FragmentLoginPinBinding binding;
    private BiometricAuthManager biometricAuthManager;
    /**
     * This changes only after the PIN matched, so the tracked method is the one of the login that
     * goes out. A wrong PIN leaves the earlier value.
     */
    private int loginMethod = LOGIN_METHOD_PIN;

    public LoginPINFragment() {
        // Injecting in the constructor sets the services before any lifecycle callback, also when
        // the system recreates the fragment through this no-argument constructor.
        CustomerLoginUiDependencyProvider.get().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_pin, container, false);
        binding.loginButton.setStateListener(this);
        binding.loginButton.setOnClickListener(v -> logInWithPIN(binding.pin.getText().toString(), LOGIN_METHOD_PIN));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The scanner opens only on a fresh start. After recreation savedInstanceState is
        // non-null, so the scanner is not opened a second time.
        if (savedInstanceState == null && pinService.hasBiometric()) {
            biometricAuthManager = new BiometricAuthManager();
            biometricAuthManager.openBiometricScanner(this, null);
        }
    }

    /**
     * The typed PIN and the one biometrics decrypted go through the same check against the stored
     * PIN. A mismatch shows the error and sends nothing. The request itself waits until the button
     * reaches its loading state.
     */
    private void logInWithPIN(String pin, int method) {
        if (!pin.equals(pinService.getPIN())) {
            binding.pinInputLayout.setError(getString(R.string.customer_pin_wrong));
            return;
        }
        // This clears an error left by an earlier wrong try.
        binding.pinInputLayout.setError(null);
        loginMethod = method;
        binding.loginButton.doLoadingAnimation();
    }

    /**
     * The button has reached its loading state: the login with the stored credentials goes out.
     */
    @Override
    public void onLoadingButtonMinimized() {
        // Touch stays off while the request runs. A refusal or a consent screen turns it back on.
        loginViewInteractionsListener.disableTouchOnLoading(true);
        String email = pinService.getEmail();
        // The stored password is looked up by the stored e-mail.
        Credentials credentials = new Credentials(email, pinService.getPassword(email));
        authenticationService.login(credentials).listener(new ScreenLoginListener(authenticationService, credentials) {
            @Override
            public void onLoggedIn() {
                // Reports 1 for a typed PIN or 2 for biometrics.
                super.onTrackLogin(loginMethod);
                binding.loginButton.doExitAnimation();
            }
        }).run();
    }

    @Override
    public void onLoadingButtonExit() {
        // This runs only after the exit animation, which starts on a successful login, so the
        // lobby always follows a login.
        loginViewInteractionsListener.goToLobby(animationFactory.createFadeUpAnimation(binding.getRoot(), 200));
    }

    @Override
    protected void leaveForConsent() {
        // The button is reverted and touch re-enabled, so the PIN screen is usable when the
        // customer comes back to it.
        loginViewInteractionsListener.enableTouch();
        binding.loginButton.doRevertAnimation();
    }

    /** A refused login shows its message under the PIN. */
    @Override
    protected void onErrorCanBeHandled(AuthenticationOBGError.Code errorCode) {
        loginViewInteractionsListener.enableTouch();
        binding.loginButton.doRevertAnimation();
        binding.pinInputLayout.setError(getString(ErrorMessageMapper.getErrorMessageResource(errorCode)));
    }

    @Override
    public void onBiometricAuthenticationSuccess(String decryptedPin) {
        logInWithPIN(decryptedPin, LOGIN_METHOD_BIOMETRIC);
    }

    /** Biometrics did not unlock the PIN: the PIN field stays for the customer. */
    @Override
    public void onBiometricAuthenticationError() {
    }

    /** Not reached at login: biometrics are registered on the PIN set-up. */
    @Override
    public void onBiometricAuthenticationRegistered() {
    }
}
