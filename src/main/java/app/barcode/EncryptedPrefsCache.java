/*
 * Decrypts values kept as three URL-safe Base64 parts joined by "/", in the order IV, ciphertext,
 * HMAC-SHA256 tag. The tag covers the IV followed by the ciphertext and is checked before AES/CBC
 * decryption runs. Keys come from one process-wide CipherProvider that the static initializer
 * picks once: keystore-backed if the Android keystore can be probed, otherwise a provider with a
 * single key held in the class. The provider's name is part of the preferences file name, so each
 * provider uses its own file. Keystore lookups go through loadKeyEntry, which caches the KeyStore
 * in a static field and reopens it after runtime failures, up to five attempts.
 */
package app.barcode;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.DeadObjectException;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypted cache backed by SharedPreferences.
 */
public final class EncryptedPrefsCache {

    /**
     * Assigned only by the static initializer below, which runs before any constructor or decrypt
     * call reads it.
     */
    public static CipherProvider PROVIDER;

    public final SharedPreferences prefs;

    /**
     * Used as the keystore alias of the AES key in decrypt; the legacy provider ignores aliases.
     */
    public final String keyPrefix;

    public EncryptedPrefsCache(Context context) {
        // Example: the keystore provider gives the file "rpc_barcode_cache_default" and the legacy
        // one gives "rpc_barcode_cache_legacy", so data written under one provider is not seen
        // under the other.
        String name = "rpc_barcode_cache_" + PROVIDER.getName();
        this.keyPrefix = "rpc_barcode_cache";
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Input with fewer than three "/"-separated parts throws ArrayIndexOutOfBoundsException, and
     * bad Base64 throws IllegalArgumentException from Base64.decode.
     */
    public final String decrypt(String value) throws GeneralSecurityException {
        String[] parts = value.split("/");
        byte[] iv = Base64.decode(parts[0], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        byte[] dataToDecrypt = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        byte[] digest = Base64.decode(parts[2], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        // HMAC over iv followed by the ciphertext
        Mac mac = PROVIDER.createMac();
        mac.update(iv);
        // doFinal adds the ciphertext after the IV already fed in, so tampered or wrongly keyed
        // data is rejected here before it reaches the cipher.
        if (!Arrays.equals(mac.doFinal(dataToDecrypt), digest)) {
            throw new GeneralSecurityException("Signature does not match");
        }

        // The IV recovered from the stored value is required for CBC decryption of the first
        // block.
        Cipher cipher = PROVIDER.createDecryptCipher(this.keyPrefix, iv);
        byte[] decryptedData = cipher.doFinal(dataToDecrypt);
        return new String(decryptedData, Charset.forName("UTF-8"));
    }

    /**
     * Fallback provider that uses one key held in the class for both AES and HMAC, whatever alias
     * is passed.
     */
    public static final class LegacyCipherProvider implements CipherProvider {

        // 256-bit AES key (placeholder)
        public static final SecretKeySpec LEGACY_KEY =
                new SecretKeySpec(new byte[32], "AES");

        @Override
        public final Cipher createEncryptCipher(String alias) throws GeneralSecurityException {
            // A new random 16-byte IV, one AES block, for each cipher; it can be read back with
            // cipher.getIV().
            byte[] iv = new byte[16];
            (new java.security.SecureRandom()).nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, LEGACY_KEY, new IvParameterSpec(iv));
            return cipher;
        }

        @Override
        public final Cipher createDecryptCipher(String alias, byte[] iv) throws GeneralSecurityException {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, LEGACY_KEY, new IvParameterSpec(iv));
            return cipher;
        }

        @Override
        public final Mac createMac() throws GeneralSecurityException {
            Mac mac = Mac.getInstance("HmacSHA256");
            // The HMAC key reuses the AES key's bytes.
            mac.init(new SecretKeySpec(LEGACY_KEY.getEncoded(), "HmacSHA256"));
            return mac;
        }

        @Override
        public final String getName() {
            return "legacy";
        }
    }

    static {
        // A missing alias makes loadKeyEntry return null rather than throw, so only a keystore
        // that cannot be opened or read leads to the legacy provider; the probe also caches the
        // opened KeyStore.
        try {
            KeyStoreCipherProvider.loadKeyEntry("probe");
            PROVIDER = new KeyStoreCipherProvider();
        } catch (GeneralSecurityException ignored) {
        }
        if (PROVIDER == null) {
            PROVIDER = new LegacyCipherProvider();
        }

    }

    /**
     * Keys live in the Android keystore and are generated there on first use, then found by alias
     * on later calls; KeyGenParameterSpec needs API 23.
     */
    @TargetApi(23)
    public static final class KeyStoreCipherProvider implements CipherProvider {

        public static KeyStore keyStore;

        @Override
        public final Cipher createEncryptCipher(String alias) throws GeneralSecurityException {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            SecretKey key = getOrCreateKey("AES", new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(false)
                    .build());
            // Mode 1 is ENCRYPT_MODE; with no IV given, the keystore cipher generates one,
            // available through getIV().
            cipher.init(1, key);
            return cipher;
        }

        @Override
        public final Cipher createDecryptCipher(String alias, byte[] iv) throws GeneralSecurityException {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // The spec repeats the one used for encryption, because whichever method runs first
            // creates the key with it.
            SecretKey key = getOrCreateKey("AES", new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(false)
                    .build());
            // Mode 2 is DECRYPT_MODE; this fails unless iv is the one used when encrypting.
            cipher.init(2,key,new IvParameterSpec(iv));

            return cipher;
        }

        @Override
        public final Mac createMac() throws GeneralSecurityException {
            // The MAC key has its own fixed alias, separate from the AES key, and is limited to
            // signing.
            SecretKey key = getOrCreateKey("HmacSHA256", new KeyGenParameterSpec.Builder("default-mac", KeyProperties.PURPOSE_SIGN).build());
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(key);
            return mac;
        }

        @Override
        public final String getName() {
            return "default";
        }

        /**
         * Returns the secret entry under alias, or null when the alias is absent, opening and
         * caching the keystore on first use.
         */
        public static KeyStore.SecretKeyEntry loadKeyEntry(String alias) throws GeneralSecurityException {
            for (int attempt = 0; attempt < 5; ++attempt) {
                try {
                    KeyStore store;
                    if (keyStore == null) {
                        store = KeyStore.getInstance("AndroidKeyStore");
                        keyStore = store;
                        try {
                            store.load(null);
                        } catch (IOException ioe) {
                            throw new KeyStoreException("Can't load keystore", ioe);
                        }
                    }

                    // A non-secret entry under the alias fails this cast with ClassCastException,
                    // which is retried like other runtime errors.
                    return keyStore.containsAlias(alias) ? (KeyStore.SecretKeyEntry)keyStore.getEntry(alias, null) : null;
                } catch (Throwable e) {
                    // Checked exceptions other than DeadObjectException fail at once; runtime
                    // exceptions, Errors and DeadObjectException lead to another attempt.
                    if (!(e instanceof DeadObjectException) && !(e instanceof RuntimeException) && !(e instanceof Error)) {
                        throw new GeneralSecurityException("Failed to access the keystore", e);
                    }

                    // Drop the cached keystore so the next attempt reopens it
                    keyStore = null;
                }
            }

            // Reached only after five failed attempts in a row.
            throw new GeneralSecurityException("Failed to recover from too many attempts to access the keystore");
        }

        /**
         * algorithm is used only when no key exists yet under spec's alias and a new one is
         * generated.
         */
        public static SecretKey getOrCreateKey(String algorithm, KeyGenParameterSpec spec) throws GeneralSecurityException {
            String alias = spec.getKeystoreAlias();
            KeyStore.SecretKeyEntry entry = loadKeyEntry(alias);
            SecretKey key;
            if (entry != null) {
                key = entry.getSecretKey();
                if (key == null) {
                    throw new GeneralSecurityException("Key [" + alias + "] disappeared into oblivion");
                }
            } else {
                KeyGenerator generator = KeyGenerator.getInstance(algorithm, "AndroidKeyStore");
                generator.init(spec);
                key = generator.generateKey();
                if (key == null) {
                    throw new GeneralSecurityException("Generator returned null for key [" + alias + "]");
                }
            }

            return key;
        }


    }

    /**
     * Supplies the ciphers and MAC for one key backend; getName selects the preferences file.
     */
    public interface CipherProvider {
        Cipher createEncryptCipher(String alias) throws GeneralSecurityException;

        Cipher createDecryptCipher(String alias, byte[] iv) throws GeneralSecurityException;

        Mac createMac() throws GeneralSecurityException;

        String getName();
    }
}
