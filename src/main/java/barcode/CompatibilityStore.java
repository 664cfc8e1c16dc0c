package barcode;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.VolleyError;
import network.ApiRequest;
import com.android.volley.Response;

import jp.co.valvilio.rennevia.barcode.api.model.CompatibilityResponse;

/**
 * A helper for querying and caching the device compatibility status.
 */
public final class CompatibilityStore {

	/**
	 * Listener for compatibility checks
	 */
	public interface CompatibilityListener {
		void onChecked(String message, int status);

		void onCheckFailed(VolleyError error);
	}

	/**
	 * Listener for a successful compatibility response.
	 */
	public interface CompatibilityResponseListener extends Response.Listener<CompatibilityResponse> {
	}

	/**
	 * Listener for a failed compatibility request.
	 */
	public interface CompatibilityErrorListener extends Response.ErrorListener {
	}

	public final Context context;

    public CompatibilityListener listener;

	public CompatibilityStore(Context context) {
		this.context = context;
	}

	public ApiRequest fetchCompatibility(CompatibilityListener listener) {
		this.listener = listener;

        return BarcodeApi.instance.requestCompatibility(new CompatibilityResponseListener() {
			@Override
			public void onResponse(CompatibilityResponse response) {
				// A null response or any result status other than "SUCCESS" is reported as a
				// failure with a null error.
				boolean success = response != null
						&& "SUCCESS".equals(response.getResultStatus());

				if (success) {
					int status = response.getCompatibilityStatus();
					// An unknown status (-1) is not cached, so it cannot overwrite a valid cached
					// status.
					if (status != STATUS_UNKNOWN) {
						// Cache the status, message and check time
						String message = response.getCompatibilityMessage();
						saveStatus(status);
						saveMessage(message);
						// Time is saved last; getCachedStatus treats the status as valid for one
						// day from this timestamp.
						saveCurrentTime();

						CompatibilityStore.this.listener.onChecked(message, status);
						return;
					}
				}

                CompatibilityStore.this.listener.onCheckFailed(null);
			}
		}, new CompatibilityErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				CompatibilityStore.this.listener.onCheckFailed(error);
			}
		});
	}

	// Status reported when the compatibility is not known
	private static final int STATUS_UNKNOWN = -1;
	// Persistent cache key that saves status after check
	public static final String KEY_DEVICE_COMPATIBILITY_STATUS = "rpc.barcode.dc.status";
	// Key used to save time which the DC status was checked
	public static final String KEY_DEVICE_COMPATIBILITY_TIME = "rpc.barcode.dc.time";
	// Key used to save DC error message
	public static final String KEY_DEVICE_COMPATIBILITY_MESSAGE = "rpc.barcode.dc.message";
	// TimeUnit in ms
	public static final long MILLISECONDS_IN_DAY = 1000L * 60L * 60L * 24L;

	public int getCachedStatus() {
		long lastCheck = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
				.getLong(KEY_DEVICE_COMPATIBILITY_TIME, 0L);

		// A missing check time reads as 0, so with no prior check the status is always reported
		// unknown. Example: a check at time T is valid until just before T + 86,400,000 ms.
		if (lastCheck + MILLISECONDS_IN_DAY <= System.currentTimeMillis()) {
			return STATUS_UNKNOWN;
		}

		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
				.getInt(KEY_DEVICE_COMPATIBILITY_STATUS, STATUS_UNKNOWN);
	}

	private void saveMessage(String message) {
		SharedPreferences.Editor editor = context
				.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
				.edit();
		editor.putString(KEY_DEVICE_COMPATIBILITY_MESSAGE, message);
		editor.apply();
	}

	private void saveStatus(int status) {
		SharedPreferences.Editor editor = context
				.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
				.edit();
		editor.putInt(KEY_DEVICE_COMPATIBILITY_STATUS, status);
		editor.apply();
	}

	private void saveCurrentTime() {
		long currentTime = System.currentTimeMillis();
		SharedPreferences.Editor editor = context
				.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
				.edit();
		editor.putLong(KEY_DEVICE_COMPATIBILITY_TIME, currentTime);
		editor.apply();
	}
}
