/*
 * Drives biometric unlock of a PIN. On first use it asks for consent, creates an AES/CBC key in
 * the Android keystore that needs user authentication, encrypts the PIN after a successful scan,
 * and saves the ciphertext and IV in shared preferences; once PINService reports biometrics are
 * set up, a scan decrypts the stored PIN instead. openBiometricScanner is the entry point: it
 * records the callback and, when that callback is a Fragment, the host fragment, then goes through
 * onEnableBiometric, which builds the key, cipher and CryptoObject before showing the prompt. The
 * biometricPrompt field marks a prompt in progress and is cleared on success, error and cancel.
 * openBiometricScanner refuses to start while that field is set. Outcomes reach the caller only
 * through the Callback interface.
 */
package obg.customer.login.ui.feature;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.UnsupportedEncodingException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.inject.Inject;

import obg.authentication.service.PINService;
import obg.common.ui.dialog.CustomDialog;
import obg.common.ui.dialog.DialogFactory;
import obg.common.ui.util.UICheckUtil;
import obg.customer.login.ui.R;
import obg.customer.login.ui.ioc.CustomerLoginUiDependencyProvider;

public class BiometricAuthManager {
    /**
     * Alias of the keystore entry: generateKey creates the key under it and generateCipher reads
     * it back by the same alias.
     */
    private final String KEY_NAME = "SwA";
    private final String TAG = "BiometricAuthManager";
    /**
     * Models of the brand tested in hasOnePlusBiometricBug that are exempt from the failed-scan
     * workaround; the match against Build.MODEL is exact and case-sensitive.
     */
    private static final String[] onePlusModelsWithoutBiometricBug = new String[]{
            "A0001",
            "ONE A2001",
            "ONE A2003",
            "ONE A2005",
            "ONE E1001",
            "ONE E1003",
            "ONE E1005",
            "ONEPLUS A3000",
            "ONEPLUS SM-A3000",
            "ONEPLUS A3003",
            "ONEPLUS A3010",
            "ONEPLUS A5000",
            "ONEPLUS A5010",
            "ONEPLUS A6000",
            "ONEPLUS A6003"
    }; // OnePlus models without the biometric bug

    @Inject
    Application application;
    @Inject
    DialogFactory dialogFactory;
    @Inject
    PINService pinService;
    @Inject
    SharedPreferences sharedPreferences;

    /**
     * Non-null while a prompt shown by this class is active; openBiometricScanner rejects new
     * requests until it is cleared.
     */
    private BiometricPrompt biometricPrompt;
    private KeyStore keyStore;
    private KeyGenerator keyGenerator;
    /**
     * Wraps the cipher from generateCipher; the success handler reads its cipher, so
     * onEnableBiometric(true) must have set it before a prompt can succeed.
     */
    private BiometricPrompt.CryptoObject cryptoObject;
    /**
     * Base64 form of the IV from the last encryption setup, also saved under the cipherIV
     * preference key.
     */
    private String IV;
    private static byte[] encrypted;
    private Fragment mFragment;
    private Callback callback;
    /**
     * PIN waiting to be encrypted, stored only when biometrics are not yet set up.
     */
    private String pin;

    /**
     * Injection runs here through the login UI component, so every injected field is set before
     * any other method can run.
     */
    public BiometricAuthManager() {
        CustomerLoginUiDependencyProvider.get().inject(this);
    }

    /**
     * A new callback is built per prompt, so the flag below starts false for each prompt.
     */
    public BiometricPrompt.AuthenticationCallback getAuthenticationCallback() {
        return new BiometricPrompt.AuthenticationCallback() {
            // Set when a failed scan on an affected device cancels the prompt, so the error that
            // follows is treated as a retry rather than a real failure.
            private Boolean onePlusWithBiometricBugFailure = false; //flag for the biometric bug of the OnePlus

            @Override
            public void onAuthenticationError(int errCode, CharSequence errString) {
                super.onAuthenticationError(errCode, errString);
                // This error came from the workaround's own cancel. The prompt is cleared and
                // shown again with onEnableBiometric(false), which reuses the existing
                // cryptoObject instead of building a new key and cipher.
                if (onePlusWithBiometricBugFailure) {
                    biometricPrompt = null;
                    onePlusWithBiometricBugFailure = false;
                    onEnableBiometric(false);
                    return;
                }

                // The prompt has ended, so a later openBiometricScanner may show a new one.
                biometricPrompt = null;
                String title = "";
                String description = "";

                // Permanent lockout, and any error on an affected device, both get an explanatory
                // dialog. Its wording depends on whether the user is logging in with stored
                // biometrics or registering. Every other error code goes straight to the error
                // callback with no dialog.
                if (errCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) { // MAX NUMBER OF TRIES EXCEEDED
                    if (pinService.hasBiometric()) {
                        title = application.getString(R.string.biometric_authentication_failed_title_login);
                        description = application.getString(R.string.biometric_max_attempts_reached_login_description);
                    } else {
                        title = application.getString(R.string.biometric_authentication_failed_title_auth);
                        description = application.getString(R.string.biometric_max_attempts_reached_auth_description);
                    }
                } else if (hasOnePlusBiometricBug()) {
                    if (pinService.hasBiometric()) {
                        title = application.getString(R.string.biometric_authentication_failed_title_login);
                        description = application.getString(R.string.authentication_failed_description_login);
                    } else {
                        title = application.getString(R.string.biometric_authentication_failed_title_auth);
                        description = application.getString(R.string.authentication_failed_description_auth);
                    }
                } else {
                    onDisableBiometric();
                    return;
                }

                showBiometricErrorDialog(title, description);
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // On affected devices a single failed scan cancels the prompt, which leads to
                // onAuthenticationError with the flag set; on other devices nothing is done here.
                if (biometricPrompt != null && hasOnePlusBiometricBug()) {
                    onePlusWithBiometricBugFailure = true;
                    cancelPresentedAuthentication();
                }
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                biometricPrompt = null;
                onePlusWithBiometricBugFailure = false;

                // If biometrics are already registered, the stored PIN is decrypted; otherwise the
                // PIN kept by openBiometricScanner is encrypted. generateCipher picks the cipher
                // mode with the same hasBiometric test, so both must give the same answer across
                // one flow.
                if (pinService.hasBiometric())
                    decryptPIN(cryptoObject.getCipher());
                else
                    encryptPIN(cryptoObject.getCipher());
            }
        };
    }

    /**
     * this method handles the event when the user has successfully
     * bio-authenticated and the encrypted pin has to be decrypted
     *
     * @param cipher the biometric bound cryptographic object
     */
    private void decryptPIN(Cipher cipher) {
        try {
            // Reads the Base64 ciphertext written by encryptPIN; the cipher must have been
            // initialised with the IV saved alongside it.
            String encryptedPin = sharedPreferences.getString("encryptedPin", null);
            byte[] encryptedBytes = Base64.decode(encryptedPin, Base64.NO_WRAP);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            String decryptedPin = new String(decryptedBytes, "UTF-8");
            callback.onBiometricAuthenticationSuccess(decryptedPin);
        } catch (BadPaddingException | UnsupportedEncodingException | IllegalBlockSizeException e) {
            Log.e(TAG, "Decrypt: Failed to decrypt the data with the generated key." + e.getMessage());
            callback.onBiometricAuthenticationError();
        }
    }

    /**
     * this method handles the event when the user has successfully
     * bio-authenticated and the code has to be stored and encrypted
     *
     * @param cipher the biometric bound cryptographic object
     */
    private void encryptPIN(final Cipher cipher) {
        try {
            // The raw ciphertext is kept in a static field as well as in preferences; decryptPIN
            // reads the preference copy, which is Base64 without line breaks.
            encrypted = cipher.doFinal(pin.getBytes());
            String encodedEncData = Base64.encodeToString(encrypted, Base64.NO_WRAP);

            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("encryptedPin", encodedEncData);
            // apply makes the value visible to later reads at once and writes it to disk in the
            // background.
            edit.apply();

            callback.onBiometricAuthenticationRegistered();
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            Log.e(TAG, "Encrypt: Failed to encrypt the data with the generated key." + e.getMessage());
            callback.onBiometricAuthenticationError();
        }
    }

    /**
     * builds the prompt info shown by the biometric authentication dialog
     *
     * @return PromptInfo the Biometric's title and description
     */
    public BiometricPrompt.PromptInfo buildPromptInfo() {
        return new BiometricPrompt.PromptInfo.Builder()
                .setTitle(application.getString(R.string.biometric_prompt_title))
                .setDescription(application.getString(R.string.biometric_prompt_description))
                .setNegativeButtonText(application.getString(R.string.biometric_prompt_cancel))
                .build();
    }

    /**
     * cancel the presented by this class biometric authentication
     */
    public void cancelPresentedAuthentication() {
        // Cancelling may throw; the reference is cleared in every case so that a new scan can
        // start.
        if (biometricPrompt != null) {
            try {
                biometricPrompt.cancelAuthentication();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                biometricPrompt = null;
            }
        }
    }

    @SuppressLint("InlinedApi")
    private Cipher generateCipher() throws BiometricException {
        try {
            // The transformation must match the block mode and padding given to the key in
            // generateKey, or init fails.
            Cipher cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            SecretKey key;

            // If registering for biometric then init the cipher for encryption and store its IV,
            // otherwise init it for decryption with the stored IV
            if (!pinService.hasBiometric()) {
                // In encrypt mode no IV is passed, so the cipher creates one, which is read back
                // right after init.
                key = (SecretKey) keyStore.getKey(KEY_NAME, null);
                cipher.init(Cipher.ENCRYPT_MODE, key);

                // The IV is stored so the PIN can be decrypted later
                IV = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("cipherIV", IV);
                edit.apply();
            } else {
                key = (SecretKey) keyStore.getKey(KEY_NAME, null);

                // Decryption needs the IV saved at registration. Any failure here, including a
                // missing saved IV, is rethrown as BiometricException.
                String enIV = sharedPreferences.getString("cipherIV", null);
                byte[] IVBytes = Base64.decode(enIV, Base64.NO_WRAP);
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(IVBytes));
            }

            return cipher;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            throw new BiometricException(e);
        }
    }

    @SuppressLint({"NewApi", "InlinedApi"})
    private void generateKey() throws BiometricException {
        try {
            // The keystore is loaded on every call because generateCipher reads the key through
            // this field even when no new key is made.
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            // If registering for biometric then generate a new AES key in the Android keystore
            if (!pinService.hasBiometric()) {
                // Only registration creates a key; logins use the one already stored under the
                // alias.
                keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

                // Requiring user authentication means the key can only be used through the
                // prompt's CryptoObject after a successful scan.
                KeyGenParameterSpec keyGenParameterSpec =
                        new KeyGenParameterSpec.Builder(KEY_NAME,
                                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                .setUserAuthenticationRequired(true)
                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                                .build();

                keyGenerator.init(keyGenParameterSpec);
                keyGenerator.generateKey();
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            throw new BiometricException(e);
        }
    }

    public boolean hasOnePlusBiometricBug() {
        // The brand is lower-cased with the default locale before the comparison; any model of
        // that brand not in the list counts as affected.
        String manufacturer = Build.BRAND.toLowerCase(Locale.getDefault());
        return manufacturer.equals("oneplus") && !Arrays.asList(onePlusModelsWithoutBiometricBug).contains(Build.MODEL);
    }

    public void onDisableBiometric() {
        callback.onBiometricAuthenticationError();
    }

    /**
     * With true, the key, cipher and CryptoObject are built first; with false, the existing
     * cryptoObject is reused, which the retry path relies on. A build failure removes stored
     * biometric login credentials when they exist, then reports an error.
     */
    public void onEnableBiometric(final boolean generateCipher) {
        // A detached fragment cannot host the prompt, so the caller gets the error callback
        // instead.
        if (UICheckUtil.isFragmentAttached(mFragment)) {
            if (generateCipher) {
                try {
                    generateKey();
                    cryptoObject = new BiometricPrompt.CryptoObject(generateCipher());
                } catch (BiometricException e) {
                    Log.e(TAG, "BiometricException: " + e.getMessage());

                    if (pinService.hasBiometric()) pinService.removeBiometricLoginCredentials();
                    callback.onBiometricAuthenticationError();
                    return;
                }
            }

            BiometricPrompt.PromptInfo info = buildPromptInfo();
            biometricPrompt = new BiometricPrompt(
                    mFragment,
                    ContextCompat.getMainExecutor(application.getApplicationContext()),
                    getAuthenticationCallback());
            // Tying the prompt to the cipher means the success callback receives a cipher the scan
            // has unlocked.
            biometricPrompt.authenticate(info, cryptoObject);
        } else {
            onDisableBiometric();
        }
    }

    /**
     * open the biometric scanner only when needed
     */
    public void openBiometricScanner(final Callback callback, String pin) {
        // The callback is replaced on each call, but only a Fragment callback updates mFragment;
        // otherwise the previously stored fragment, possibly null, is used.
        this.callback = callback;
        if (callback instanceof Fragment) {
            this.mFragment = (Fragment) callback;
        }

        // Refuses when there is no attached host or a prompt is already showing.
        if (!UICheckUtil.isFragmentAttached(mFragment) || biometricPrompt != null) {
            this.callback.onBiometricAuthenticationError();
            return;
        }

        // First-time setup keeps the PIN for later encryption and asks for consent; enabling
        // builds the key and prompt, while choosing later reports an error.
        if (!pinService.hasBiometric()) {
            this.pin = pin;
            dialogFactory.createCustomDialog(mFragment.getActivity())
                    .addTitle(application.getString(R.string.biometric_enable_dialog_title))
                    .addMessage(application.getString(R.string.biometric_enable_dialog_description))
                    .addPrimaryButton(application.getString(R.string.enable_button), dialog -> {
                        onEnableBiometric(true);
                        dialog.dismiss();
                    })
                    .addSecondaryButton(application.getString(R.string.biometric_later), dialog -> {
                        onDisableBiometric();
                        dialog.dismiss();
                    }).setMandatory(true)
                    .show();
        } else {
            onEnableBiometric(true);
        }
    }

    private void showBiometricErrorDialog(String title, String description) {
        if (UICheckUtil.isFragmentAttached(mFragment)) {
            CustomDialog dialog = dialogFactory.createCustomDialog(mFragment.getActivity());
            // The title is optional; the description is always added.
            if (title != null) {
                dialog.addTitle(title);
            }

            // Tapping OK ends the flow through the error callback, so each error dialog reports an
            // error once dismissed.
            dialog.addMessage(description)
                    .addPrimaryButton(application.getString(R.string.biometric_ok), clickedDialog -> {
                        onDisableBiometric();
                        clickedDialog.dismiss();
                    })
                    .setMandatory(true)
                    .show();
        } else {
            onDisableBiometric();
        }
    }

    /**
     * Wraps any keystore or cipher setup exception so onEnableBiometric can catch a single type.
     */
    private class BiometricException extends Exception {
        public BiometricException(Exception e) {
            super(e);
        }
    }

    /**
     * Success carries the decrypted PIN, Registered follows storing a newly encrypted PIN, and
     * Error covers declines, setup failures and error dialogs.
     */
    public interface Callback {
        void onBiometricAuthenticationError();

        void onBiometricAuthenticationRegistered();

        void onBiometricAuthenticationSuccess(String decryptedPin);
    }
}
