package obg.authentication.service;

/**
 * Stored email, password and PIN belong together: storeLoginCredentials writes all three at once,
 * and removePINAndPassword or removeLoginCredentials clear them. getPassword takes an email, so
 * the stored password is looked up for one user. The PIN decision is kept separately from the PIN
 * itself, which lets a user's choice persist independently of the stored credentials.
 */
public interface PINService {

    /**
     * Check if the user has a PIN.
     *
     * @return true if a user has a PIN set.
     */
    public boolean hasPIN();

    /**
     * Check if user has logged in before.
     *
     * @return true if user has logged in before.
     */
    public boolean hasLoggedInBefore();

    /**
     * Removes PIN and password.
     */
    public void removePINAndPassword();

    /**
     * Removes login credentials.
     */
    public void removeLoginCredentials();

    /**
     * Change legacy PIN credentials to OBG ones if necessary.
     */
    public void changeLegacyPINCredentialsToOBGIfNecessary(String email, String password, String pin);

    /**
     * Store last used email and password.
     *
     * @param email    User provided last used email.
     * @param password User provided password.
     */
    public void storeLoginCredentials(String email, String password, String pin);

    /**
     * Fetch the stored email.
     *
     * @return The stored email.
     */
    public String getEmail();

    /**
     * Fetch the stored password for the given email.
     *
     * @return The stored password.
     */
    public String getPassword(String email);

    /**
     * Fetch the stored PIN.
     *
     * @return The stored PIN, null when there is none.
     */
    public String getPIN();

    /**
     * Store last user decision on PIN usage.
     *
     * @param pinDecision User decision on whether a user has PIN or not.
     */
    public void storeEnablePINDecision(boolean pinDecision);

    /**
     * Get last user decision on having PIN or not.
     *
     * @return True if a user has had PIN, false otherwise.
     */
    public boolean getPINDecision();

    /**
     * Check if a PIN encrypted for biometric unlock is stored.
     *
     * @return true if biometric login is set up.
     */
    public boolean hasBiometric();

    /**
     * Removes the PIN encrypted for biometric unlock, so the PIN is asked for again.
     */
    public void removeBiometricLoginCredentials();
}
