/*
 * Exercises the PIN service from the app's dependency graph against the same SharedPreferences it
 * reads, so a test can seed keys by hand and see the service react. One test walks the credentials
 * from empty to stored to removed. The other checks that legacy keys are moved only when they are
 * present.
 */
package obg.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import obg.authentication.service.PINService;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelDependencyProvider;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelRootComponent;

/** The app's PIN store keeps one user's credentials in the app's SharedPreferences. */
@RunWith(RobolectricTestRunner.class)
public class PINServiceTest {

    private final WrapperWhitelabelRootComponent root = (WrapperWhitelabelRootComponent) WrapperWhitelabelDependencyProvider.get();
    private final SharedPreferences preferences = root.sharedPreferences();
    private final PINService pins = root.pinService();

    @Test
    public void storesCredentialsForOneUserAndRemovesThem() {
        // Both flags start false, so the test relies on an empty preferences file when it begins.
        assertFalse(pins.hasPIN() || pins.hasLoggedInBefore());
        assertTrue("a first login offers the PIN", pins.getPINDecision());
        pins.storeLoginCredentials("player@example.com", "Secret123", "1234");
        assertTrue(pins.hasPIN() && pins.hasLoggedInBefore());
        // The upper-case address still finds the password, so the lookup ignores case; an unknown
        // address gives null.
        assertEquals("Secret123", pins.getPassword("PLAYER@example.com"));
        assertNull(pins.getPassword("other@example.com"));

        // Writing these two keys by hand is enough for hasBiometric to report true.
        preferences.edit().putString("encryptedPin", "x").putString("cipherIV", "y").apply();
        assertTrue(pins.hasBiometric());
        pins.removeBiometricLoginCredentials();
        assertFalse(pins.hasBiometric() || preferences.contains("cipherIV"));

        // Dropping the PIN and password keeps the stored email; only removeLoginCredentials clears
        // the logged-in-before flag.
        pins.removePINAndPassword();
        assertFalse(pins.hasPIN());
        assertEquals("player@example.com", pins.getEmail());
        pins.removeLoginCredentials();
        assertFalse(pins.hasLoggedInBefore());
        pins.storeEnablePINDecision(false);
        assertFalse(pins.getPINDecision());
    }

    @Test
    public void movesLegacyCredentialsToTheCurrentKeys() {
        pins.changeLegacyPINCredentialsToOBGIfNecessary("player@example.com", "Secret123", "1234");
        assertFalse("nothing to move", pins.hasPIN());
        // The next call moves the credentials and deletes both old keys only because these legacy
        // keys are now present.
        preferences.edit().putString("username", "player@example.com").putString("saltHex", "ab").apply();
        pins.changeLegacyPINCredentialsToOBGIfNecessary("player@example.com", "Secret123", "1234");
        assertTrue(pins.hasPIN() && !preferences.contains("username") && !preferences.contains("saltHex"));
    }
}
