package barcode;

import android.content.Context;

import network.ApiRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import jp.co.valvilio.rennevia.barcode.api.model.OTBNumberInfo;

/**
 * Facade to access the barcode services.
 */
public class BarcodeApi {

	/**
	 * The instance shared by all classes in this SDK.
	 */
	public static volatile BarcodeApi instance = new BarcodeApi();

	/**
	 * Requests a new barcode number and queues the request.
	 *
	 * @param listener Listener to be informed of a successful response
	 * @param errorListener Listener to be informed of errors
	 * @return The queued request.
	 */
	public ApiRequest requestBarcodeNumber(Response.Listener<OTBNumberInfo> listener,
			Response.ErrorListener errorListener) {
		// Throws before anything is queued, so callers on the unconfigured base instance always
		// get an IllegalStateException, never the null below.
		checkInitialized();
		return null;
	}

	/**
	 * Get or create a {@link BarcodeNumberStore} instance.
	 *
	 * @return The shared store instance.
	 */
	public BarcodeNumberStore getBarcodeNumberStore() {
		// Every public method of this base class starts with this check; a configured subclass
		// overrides each method without calling it.
		checkInitialized();
		return null; // not reached because checkInitialized() throws an error
	}

	/**
	 * Sets the barcode id for this application.
	 *
	 * @param id The barcode id
	 */
	public void setBarcodeId(String id) {
		checkInitialized();
	}

	/**
	 * Requests the device's data compatibility status and queues the request.
	 *
	 * @param listener The listener for a successful data compatibility response
	 * @param errorListener The listener for an error response
	 * @return The queued request.
	 */
	public ApiRequest requestCompatibility(CompatibilityStore.CompatibilityResponseListener listener,
			CompatibilityStore.CompatibilityErrorListener errorListener) {
		checkInitialized();
		return null;
	}

	/**
	 * Get or create a {@link CompatibilityStore} instance.
	 *
	 * @return The shared store instance.
	 */
	public CompatibilityStore getCompatibilityStore() {
		checkInitialized();
		return null;
	}

	/**
	 * Executes a new request to fetch mail magazine information.
	 *
	 * @param listener The listener for a successful mail magazine response
	 * @param errorListener The listener for an error response
	 */
	public void requestMailMagazine(Response.Listener listener,
			Response.ErrorListener errorListener) {
		checkInitialized();
	}

	/**
	 * Always throws; it has no passing path, so any base method that reaches it fails.
	 */
	public static void checkInitialized() throws IllegalStateException {
		throw new IllegalStateException("Not initialized! Forgot to call "
				+ BarcodeApi.class.getName() + ".initialize(...) and .apply()?");
	}

	/**
	 * Builder to provide arguments and configurations for the {@link BarcodeApi} object.
	 */
	public static final class BarcodeApiConfig {

		/**
		 * The {@link Context} to use in creating resources. The host application context will be acquired from this.
		 */
		public final Context context;

		/**
		 * The {@link RequestQueue} to send requests with, or null to use a default instance created for the
		 * context.
		 */
		public RequestQueue requestQueue = null;

		/**
		 * Specifying <code>true</code> gets a staging barcode number; specifying <code>false</code> gets a
		 * production barcode number.
		 */
		public boolean staging = false;

		/**
		 * The base domain of the barcode number service.
		 */
		public String domain;

		/**
		 * The application's credential used to obtain a barcode number.
		 */
		public String appId;

		/**
		 * The application's credential used to obtain a barcode number.
		 */
		public String appKey;

		/**
		 * Initializes the configuration from the provided {@link Context} object.
		 *
		 * @param context An {@link Context}; the app context will be acquired from this.
		 */
		public BarcodeApiConfig(Context context) {
			// Keeps the application context, not the given one, so the config does not hold an
			// Activity alive.
			this.context = context.getApplicationContext();
		}
	}
}
