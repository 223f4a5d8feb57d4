package obg.customer.login.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.databinding.DataBindingUtil;

import com.global.ui.fragment.BaseFragment;

import obg.authentication.service.AuthenticationConstants;
import obg.authentication.service.PINService;
import obg.common.ui.navigation.NavigationController;
import obg.common.ui.navigation.NavigationTransaction;
import obg.customer.login.ui.R;
import obg.customer.login.ui.databinding.FragmentEnablePinBinding;
import obg.customer.login.ui.feature.BiometricAuthManager;
import obg.customer.login.ui.ioc.CustomerLoginUiDependencyProvider;
import obg.customer.login.ui.model.LoginCredentials;

/**
 * The PIN set-up offered after a login. The PIN is stored with the login's e-mail and password,
 * so the next start can log in with it; where the device has biometrics they are offered for the
 * PIN, and PINCreatedFragment confirms it whatever the biometrics answer. Not now keeps the
 * decision, so the PIN is not offered again, and closes the login.
 */
public class EnablePINFragment extends BaseFragment implements BiometricAuthManager.Callback {

    /** The PIN's digits: the field takes no more and a shorter PIN is refused. */
    static final int PIN_LENGTH = 4;

    private static final String ARG_FULLSCREEN = "fullscreen";

    PINService pinService;
    NavigationController navigationController;

    private FragmentEnablePinBinding binding;
    private BiometricAuthManager biometricAuthManager;

    /**
     * The fragment manager recreates fragments through this constructor, so injection is done
     * here.
     */
    public EnablePINFragment() {
        CustomerLoginUiDependencyProvider.get().inject(this);
    }

    /**
     * @param fullscreen       the screen takes the whole window, without the toolbar
     * @param loginCredentials the e-mail and password of the login, stored with the PIN
     */
    public static EnablePINFragment newInstance(boolean fullscreen, LoginCredentials loginCredentials) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(ARG_FULLSCREEN, fullscreen);
        // Held in the arguments so the credentials survive recreation; LoginCredentials must be
        // Serializable for this.
        arguments.putSerializable(AuthenticationConstants.BUNDLE_LOGIN_CREDENTIALS, loginCredentials);
        EnablePINFragment fragment = new EnablePINFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_enable_pin, container, false);
        binding.setPin.setOnClickListener(v -> setPIN());
        binding.notNow.setOnClickListener(v -> {
            // The false decision is stored before closing, so the set-up is not offered again.
            pinService.storeEnablePINDecision(false);
            getActivity().finish();
        });
        // the customer is logged in already: back closes the login, as not-now does, and keeps no decision
        navigationController.setBackPressedAction(() -> getActivity().finish());
        // The toolbar slides out here and is not brought back by this screen.
        if (getArguments().getBoolean(ARG_FULLSCREEN)) {
            navigationController.setToolbarVisibility(View.GONE, R.anim.slide_top_out);
        }
        return binding.getRoot();
    }

    private void setPIN() {
        String pin = binding.pin.getText().toString();
        // The field takes at most 4 digits, so any shorter text is refused. An empty field gets
        // the required message, and 1 to 3 digits get too-short.
        if (pin.length() < PIN_LENGTH) {
            binding.pinInputLayout.setError(getString(pin.isEmpty()
                    ? R.string.customer_message_e_validation_required : R.string.customer_pin_too_short));
            return;
        }
        // Clears an error left by an earlier short try.
        binding.pinInputLayout.setError(null);
        LoginCredentials credentials = (LoginCredentials) getArguments().getSerializable(AuthenticationConstants.BUNDLE_LOGIN_CREDENTIALS);
        // Stored before biometrics are asked, so the PIN stays set whether the scan succeeds,
        // fails or is cancelled.
        pinService.storeLoginCredentials(credentials.getUsername(), credentials.getPassword(), pin);
        // Only strong biometrics are offered. Weak, none or not enrolled goes straight to the
        // confirmation.
        if (BiometricManager.from(requireContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                == BiometricManager.BIOMETRIC_SUCCESS) {
            biometricAuthManager = new BiometricAuthManager();
            biometricAuthManager.openBiometricScanner(this, pin);
        } else {
            showPINCreated();
        }
    }

    private void showPINCreated() {
        navigationController.setMainContent(new NavigationTransaction(new PINCreatedFragment())
                .enterAnimation(R.anim.slide_in_from_bottom));
    }

    /** Biometrics refused or not wanted: the PIN alone is set. */
    @Override
    public void onBiometricAuthenticationError() {
        showPINCreated();
    }

    @Override
    public void onBiometricAuthenticationRegistered() {
        showPINCreated();
    }

    /** Not reached while registering: a scan then encrypts the PIN and reports it registered. */
    @Override
    public void onBiometricAuthenticationSuccess(String decryptedPin) {
        showPINCreated();
    }
}
