package barcode;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import app.barcode.BarcodeIdReader;
import app.barcode.EncryptedPrefsCache;

import network.ApiRequest;
import com.android.volley.VolleyError;

import jp.co.valvilio.rennevia.barcode.api.model.OTBNumberInfo;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

/**
 * A helper for obtaining and caching OTB barcode numbers.
 */
public final class BarcodeNumberStore {

	// Legacy preference key suffixes, prefixed with the barcode id
	private static final String KEY_BARCODE_NUMBER = ".rpc.barcode.number";
	/**
	 * Legacy keys are the barcode id followed by these suffixes, e.g. id "abc" gives
	 * "abc.rpc.barcode.issued".
	 */
	private static final String KEY_BARCODE_ISSUED = ".rpc.barcode.issued";
	private static final String KEY_BARCODE_RENEW = ".rpc.barcode.renew";
	private static final String KEY_BARCODE_USABLE = ".rpc.barcode.usable";

	/**
	 * Date format with a time zone offset, in the Japanese locale.
	 */
	@SuppressLint("SimpleDateFormat")
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.JAPAN);

	public final NumberStorage storage;

	public final String deviceKey;

	// Cached OTB numbers and their metadata
	public String number;

	public long issued;

	public long renew;

	public boolean usable;

	/**
	 * Listener for {@link #fetchNumber} calls.
	 */
	public interface NumberListener {
		void onNumber(String number);

		void onError(VolleyError error);
	}

	public NumberListener listener;

	public BarcodeNumberStore(Context context) {
		storage = new NumberStorage(context);

		// Restore device key (it is always used as a lookup key)
		deviceKey = BarcodeIdReader.getBarcodeId(context);

		// Restore cached OTB number from encrypted storage
		EncryptedPrefsCache cache = storage.cache;
		// Any security failure while decrypting is treated like a missing entry, so the legacy
		// fallback below is tried.
		String savedJson;
		try {
			String hashedKey;
			try {
				// Same SHA-256 hex key as NumberStorage.save; "%064x" zero-pads to 64 characters
				// so the two lookups always match.
				hashedKey = String.format("%064x",
						new BigInteger(1,
						MessageDigest.getInstance("SHA-256").digest(deviceKey.getBytes(Charset.forName("UTF-8")))));
			} catch (NoSuchAlgorithmException e) {
				throw new RuntimeException("Could not hash key", e);
			}
			// The stored value is "<key entry>//<value entry>"; index 1 is the encrypted JSON
			// list.
			String stored = cache.prefs.getString(hashedKey, null);
			if (stored != null) {
				// Entries are stored as "<encrypted key>//<encrypted value>"
				savedJson = cache.decrypt(stored.split("//")[1]);
			} else {
				savedJson = null;
			}
		} catch (GeneralSecurityException e) {
			savedJson = null;
		}

		CachedBarcode savedNumber;
		if (savedJson != null) {
			try {
				// The list order must match NumberStorage.save: number, issued, renew, usable. A
				// short or malformed list falls into the catch and is treated as no saved number.
				List<String> values = GsonInstrumentation.fromJson(new Gson(), savedJson, NumberStorage.listType);
				ListIterator<String> iterator = values.listIterator();
				String savedNumberValue = iterator.next();
				long savedIssued = Long.valueOf(iterator.next());
				long savedRenew = Long.valueOf(iterator.next());
				boolean savedUsable = Boolean.valueOf(iterator.next());
				// Constructor argument order is (number, renew, usable, issued), not the stored
				// order.
				savedNumber = new CachedBarcode(savedNumberValue, savedRenew, savedUsable, savedIssued);
			} catch (Exception e) {
				savedNumber = null;
			}
		} else {
			savedNumber = null;
		}

		if (savedNumber != null) {
			number = savedNumber.number;
			issued = savedNumber.issued;
			renew = savedNumber.renew;
			usable = savedNumber.usable;
		} else {
			// Try to restore legacy OTB number from old preferences
			number = context.getSharedPreferences(context.getPackageName(),
					Context.MODE_PRIVATE).getString(BarcodeIdReader.getBarcodeId(context) + KEY_BARCODE_NUMBER, null);

			// Defaults when a legacy number exists but its metadata does not: issued 0, renew 0,
			// usable true.
			if (number != null) {
				issued = context.getSharedPreferences(context.getPackageName(),
						Context.MODE_PRIVATE).getLong(BarcodeIdReader.getBarcodeId(context) +KEY_BARCODE_ISSUED, 0);
				renew = context.getSharedPreferences(context.getPackageName(),
						Context.MODE_PRIVATE).getLong(BarcodeIdReader.getBarcodeId(context) +KEY_BARCODE_RENEW, 0);
				usable = context.getSharedPreferences(context.getPackageName(),
						Context.MODE_PRIVATE).getBoolean(BarcodeIdReader.getBarcodeId(context) +KEY_BARCODE_USABLE, true);

				// Migrate legacy OTB number
				storage.save(deviceKey, new CachedBarcode(number, renew, usable, issued));

				// The issued key is not removed here, only number, renew and usable.
				String barcodeId = BarcodeIdReader.getBarcodeId(context);
				context
						.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
						.edit()
						.remove(barcodeId + KEY_BARCODE_NUMBER)
						.remove(barcodeId + KEY_BARCODE_RENEW)
						.remove(barcodeId + KEY_BARCODE_USABLE)
						.apply();
			}
		}
	}

	/**
	 * Requests a new OTB number.
	 *
	 * @param listener A listener for an OTB number request.
	 * @return The queued request.
	 */
	public ApiRequest fetchNumber(NumberListener listener) {
		this.listener = listener;

		return BarcodeApi.instance.requestBarcodeNumber(this::onNumberResponse, error -> {
			listener.onError(error);
		});
	}

	/**
	 * Keeps a successfully issued number in memory and in the encrypted storage, then tells the
	 * listener; any other answer is reported as an error.
	 */
	private void onNumberResponse(OTBNumberInfo response) {
		if (response == null || response.getResultStatus() == null
				|| !"SUCCESS".equals(response.getResultStatus().getValue()) || response.getBarcodeNumber() == null) {
			listener.onError(new VolleyError("No barcode number issued"));
			return;
		}
		long now = System.currentTimeMillis();
		number = response.getBarcodeNumber();
		issued = parseTime(response.getIssueAt(), now);
		renew = parseTime(response.getRenewAfter(), now);
		usable = response.getPointsUsable() == 1;
		storage.save(deviceKey, new CachedBarcode(number, renew, usable, issued));
		listener.onNumber(number);
	}

	private static long parseTime(String time, long fallback) {
		try {
			return dateFormat.parse(time).getTime();
		} catch (Exception e) {
			// Where the format does not take an offset like "+09:00", ISO 8601 does.
			try {
				return java.time.OffsetDateTime.parse(time).toInstant().toEpochMilli();
			} catch (Exception e2) {
				return fallback;
			}
		}
	}

	/**
	 * Clears all cached OTB numbers and resets the one held in memory.
	 */
	public void clearNumber() {
		// Clears every entry in the encrypted preferences, not only this device key's entry.
		storage.cache.prefs.edit().clear().apply();

		number = null;
		issued = 0;
		renew = 0;
		usable = false;
	}
}
