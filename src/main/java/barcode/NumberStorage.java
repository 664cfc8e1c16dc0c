package barcode;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.barcode.EncryptedPrefsCache;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/**
 * Stores a mapping of device keys to metadata about barcode numbers in an {@link EncryptedPrefsCache}.
 *
 * This is an implementation detail class not used by external services and the key-values and stored values are
 * subject to change.
 */
@Instrumented
public final class NumberStorage {

	// URL-safe Base64 without padding or line wraps
	private static final int BASE64_FLAGS = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;

	/**
	 * The element type Gson uses to read back the four-string list written by save.
	 */
	public static final Type listType = new TypeToken<List<String>>() {
	}.getType();

	public final EncryptedPrefsCache cache;

	/**
	 * Creates a new encrypted cache within the context.
	 *
	 * @param context An {@link Context} using the application package
	 */
	public NumberStorage(Context context) {
		cache = new EncryptedPrefsCache(context);
	}

	/**
	 * Stores the barcode data in the cache.
	 *
	 * @param deviceKey The key by which the barcode metadata will be retrieved
	 * @param value Barcode metadata
	 */
	public void save(String deviceKey, CachedBarcode value) {
		String json = GsonInstrumentation.toJson(new Gson(), Arrays.asList(
				value.number,
				Long.toString(value.issued),
				Long.toString(value.renew),
				Boolean.toString(value.usable)
		));

		EncryptedPrefsCache prefsCache = cache;
		String keyAlias = prefsCache.keyPrefix;
		String hashedKey;
		try {
			// Preference keys are the SHA-256 of the device key as 64 lowercase hex digits, so the
			// plain device key never appears as a key.
			hashedKey = String.format("%064x",
					new BigInteger(1,
					MessageDigest.getInstance("SHA-256").digest(deviceKey.getBytes(Charset.forName("UTF-8")))));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("Could not hash key", e);
		}

		SharedPreferences prefs = prefsCache.prefs;
		try {
			SharedPreferences.Editor editor;
			if (json == null) {
				editor = prefs.edit().remove(hashedKey);
			} else {
				SharedPreferences.Editor valueEditor = prefs.edit();
				EncryptedPrefsCache.CipherProvider crypto = EncryptedPrefsCache.PROVIDER;

				// Encrypt the plain key: iv/ciphertext/mac
				Cipher keyCipher = crypto.createEncryptCipher(keyAlias);
				// The plain device key is also stored in encrypted form beside the value, so the
				// hash can be linked back to its key after decryption.
				byte[] encryptedKey = keyCipher.doFinal(deviceKey.getBytes(Charset.forName("UTF-8")));
				byte[] keyIv = keyCipher.getIV();
				Mac keyMac = crypto.createMac();
				// The MAC covers the IV followed by the ciphertext, so a changed IV is also
				// detected.
				keyMac.update(keyIv);
				byte[] keySignature = keyMac.doFinal(encryptedKey);
				String keyEntry = Base64.encodeToString(keyIv, BASE64_FLAGS) + "/"
						+ Base64.encodeToString(encryptedKey, BASE64_FLAGS) + "/"
						+ Base64.encodeToString(keySignature, BASE64_FLAGS);

				// Encrypt the value: iv/ciphertext/mac
				Cipher valueCipher = crypto.createEncryptCipher(keyAlias);
				// The value uses its own cipher instance and therefore its own IV.
				byte[] encryptedValue = valueCipher.doFinal(json.getBytes(Charset.forName("UTF-8")));
				byte[] valueIv = valueCipher.getIV();
				Mac valueMac = crypto.createMac();
				valueMac.update(valueIv);
				byte[] valueSignature = valueMac.doFinal(encryptedValue);
				String valueEntry = Base64.encodeToString(valueIv, BASE64_FLAGS) + "/"
						+ Base64.encodeToString(encryptedValue, BASE64_FLAGS) + "/"
						+ Base64.encodeToString(valueSignature, BASE64_FLAGS);

				// Key entry and value entry each hold single "/" separators; "//" joins the two
				// entries, and readers split on it.
				editor = valueEditor.putString(hashedKey, keyEntry + "//" + valueEntry);
			}
			// Any GeneralSecurityException skips this apply, so the existing entry stays as it
			// was.
			editor.apply();
		} catch (GeneralSecurityException e) {
			// Leave the cache unchanged if encryption fails
		}
	}
}
