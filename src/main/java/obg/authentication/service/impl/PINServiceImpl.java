package obg.authentication.service.impl;

import android.content.SharedPreferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import obg.authentication.service.AuthenticationConstants;
import obg.authentication.service.PINService;

/**
 * Keeps the PIN login credentials in the app's SharedPreferences, the same store
 * BiometricAuthManager keeps the biometric-encrypted PIN in. The stored e-mail stays after
 * removePINAndPassword, so the app still knows who logged in before.
 */
public class PINServiceImpl implements PINService {

    private static final Logger log = LoggerFactory.getLogger(PINServiceImpl.class);

    /** Written by BiometricAuthManager: the PIN encrypted with a biometric-bound key, and its IV. */
    static final String ENCRYPTED_PIN = "encryptedPin";
    static final String CIPHER_IV = "cipherIV";

    private final SharedPreferences preferences;

    public PINServiceImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean hasPIN() {
        // Only the plain PIN entry decides this; the biometric-encrypted PIN is checked by
        // hasBiometric.
        return preferences.getString(AuthenticationConstants.PIN, null) != null;
    }

    @Override
    public boolean hasLoggedInBefore() {
        return preferences.getString(AuthenticationConstants.LAST_USED_EMAIL, null) != null;
    }

    @Override
    public void removePINAndPassword() {
        // apply() writes to disk in the background, but the in-memory values change at once, so
        // hasPIN() reads false right after this call.
        preferences.edit()
                .remove(AuthenticationConstants.PIN)
                .remove(AuthenticationConstants.PASSWORD)
                .apply();
    }

    @Override
    public void removeLoginCredentials() {
        // Also clears the e-mail and both biometric keys, so hasLoggedInBefore and hasBiometric
        // read false afterwards.
        preferences.edit()
                .remove(AuthenticationConstants.PIN)
                .remove(AuthenticationConstants.PASSWORD)
                .remove(AuthenticationConstants.LAST_USED_EMAIL)
                .remove(ENCRYPTED_PIN)
                .remove(CIPHER_IV)
                .apply();
    }

    /**
     * Older app versions kept the credentials under their own keys; when those are present they
     * are replaced by the given credentials under the current keys.
     */
    @Override
    public void changeLegacyPINCredentialsToOBGIfNecessary(String email, String password, String pin) {
        // Either legacy key alone starts the move. SALT_HEX is removed with them but is never
        // checked.
        if (preferences.contains(AuthenticationConstants.USERNAME) || preferences.contains(AuthenticationConstants.USER_PASSWORD)) {
            log.info("Moving legacy PIN credentials to the current keys");
            preferences.edit()
                    .remove(AuthenticationConstants.USERNAME)
                    .remove(AuthenticationConstants.USER_PASSWORD)
                    .remove(AuthenticationConstants.SALT_HEX)
                    .apply();
            // After the move no legacy key is left, so a later call does nothing.
            storeLoginCredentials(email, password, pin);
        }
    }

    @Override
    public void storeLoginCredentials(String email, String password, String pin) {
        // One edit, so the e-mail, password and PIN are applied together.
        preferences.edit()
                .putString(AuthenticationConstants.LAST_USED_EMAIL, email)
                .putString(AuthenticationConstants.PASSWORD, password)
                .putString(AuthenticationConstants.PIN, pin)
                .apply();
    }

    @Override
    public String getEmail() {
        return preferences.getString(AuthenticationConstants.LAST_USED_EMAIL, null);
    }

    /** Only the password stored with this e-mail; another user's is never handed out. */
    @Override
    public String getPassword(String email) {
        String stored = getEmail();
        // Case is ignored. A null argument or no stored e-mail both give null.
        if (stored == null || !stored.equalsIgnoreCase(email)) {
            return null;
        }
        return preferences.getString(AuthenticationConstants.PASSWORD, null);
    }

    @Override
    public String getPIN() {
        return preferences.getString(AuthenticationConstants.PIN, null);
    }

    @Override
    public void storeEnablePINDecision(boolean pinDecision) {
        preferences.edit().putBoolean(AuthenticationConstants.PIN_DECISION, pinDecision).apply();
    }

    /** True until the user declines, so a first login offers the PIN. */
    @Override
    public boolean getPINDecision() {
        return preferences.getBoolean(AuthenticationConstants.PIN_DECISION, true);
    }

    @Override
    public boolean hasBiometric() {
        // Only the encrypted PIN is checked, not its IV.
        return preferences.getString(ENCRYPTED_PIN, null) != null;
    }

    @Override
    public void removeBiometricLoginCredentials() {
        preferences.edit().remove(ENCRYPTED_PIN).remove(CIPHER_IV).apply();
    }
}
