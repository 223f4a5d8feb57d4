/*
 * Stands in for the platform's AndroidKeyStore in JVM tests by registering a Provider under that
 * name that serves an AES KeyGenerator and a KeyStore. Both engines share one static map from
 * alias to key. The generator takes its alias from the KeyGenParameterSpec passed to init, then on
 * generateKey makes a random 256-bit key and files it there. The store reads, lists, adds and
 * deletes entries in that same map. install has to run before code asks for either engine, and it
 * resets the map each time.
 */
package obg.whitelabel.wrapper.login;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * A software AndroidKeyStore for tests, which Robolectric has none of: its AES key generator keeps
 * each key in memory under the alias of its KeyGenParameterSpec, where the key store finds it.
 * Keys need no user authentication here; the tests drive BiometricPrompt's answer instead.
 */
public final class SoftwareKeyStore extends Provider {

    /**
     * Static, so every Generator and Store instance sees the same entries even across provider
     * instances; ConcurrentHashMap rejects a null alias or key with a NullPointerException.
     */
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    private SoftwareKeyStore() {
        super("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests");
        // The values are class names that the JCA instantiates reflectively, so both engine
        // classes must stay public with a public no-argument constructor.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /** Registers the provider, in place of one an earlier test's class loader left, with no keys. */
    public static void install() {
        // Removing first is needed because addProvider leaves an already registered provider of
        // the same name in place and returns -1.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new SoftwareKeyStore());
        // Clears keys generated by earlier tests, since the map outlives any single provider.
        KEYS.clear();
    }

    public static final class Generator extends KeyGeneratorSpi {
        private String alias;

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // The cast throws ClassCastException for any other spec type, and the alias read here
            // is where engineGenerateKey files the key, so init must come before generateKey.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("AndroidKeyStore keys need a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("AndroidKeyStore keys need a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // 32 random bytes make a 256-bit AES key; generating again under the same alias
            // replaces the earlier key in the map.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(alias, key);
            return key;
        }
    }

    /** Holds the generated secret keys only; certificates have no place in these tests. */
    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored; an unknown alias yields null, which KeyStore.getKey passes
            // on as "no such entry".
            return KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // No certificates are kept, so each certificate and date lookup answers null.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Password and chain are dropped, and an existing alias is overwritten.
            KEYS.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("no encoded keys");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("no certificates");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // Enumerates the live ConcurrentHashMap key set, which is weakly consistent and may
            // show entries added or removed during iteration.
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every stored entry is a key, so this always agrees with engineContainsAlias.
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * Load and store touch nothing, so the KeyStore wrapper's required load(null) call
         * succeeds and leaves generated keys in place.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
