package barcode;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import network.ApiRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import com.android.volley.toolbox.Volley;

import java.lang.ref.WeakReference;

import jp.co.valvilio.rennevia.barcode.api.io.BarcodeClient;
import jp.co.valvilio.rennevia.barcode.api.model.OTBNumberInfo;

/**
 * Configured implementation of {@link BarcodeApi}.
 */
public final class BarcodeApiImpl extends BarcodeApi {

	/**
	 * The application {@link Context} to use in creating resources.
	 */
	public final Context context;

	/**
	 * The {@link RequestQueue} to send requests with.
	 */
	public final RequestQueue requestQueue;

	/**
	 * {@code true} gets a staging barcode number; {@code false} gets a production barcode number.
	 */
	public final boolean staging;

	/**
	 * The base domain of barcode number service endpoints.
	 */
	public final String domain;

	/**
	 * The application's credential used to obtain a barcode number.
	 */
	public final String appId;

	/**
	 * The application's credential used to obtain a barcode number.
	 */
	public final String appKey;

	/**
	 * The client type sent with requests.
	 */
	public final String clientType;

	/**
	 * The installation id sent with requests.
	 */
	public final String androidId;

	/**
	 * Weak references let the cached stores be collected when no caller holds them; the getters
	 * recreate them on demand.
	 */
	public WeakReference<BarcodeNumberStore> numberStore = new WeakReference<BarcodeNumberStore>(null);
	public WeakReference<CompatibilityStore> compatibilityStore = new WeakReference<CompatibilityStore>(null);

	public BarcodeApiImpl(BarcodeApiConfig config) {
		context = config.context;
		// A null requestQueue in the config means a default client is built for the application
		// context.
		requestQueue = config.requestQueue != null ? config.requestQueue : Volley.newRequestQueue(context);
		staging = config.staging;
		domain = config.domain;
		appId = config.appId;
		appKey = config.appKey;
		// Staging requests send "Test" as the client type; production sends "AndroidNative".
		clientType = staging ? "Test" : "AndroidNative";
		androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	@Override
	public ApiRequest requestBarcodeNumber(Response.Listener<OTBNumberInfo> listener,
			Response.ErrorListener errorListener) {
		return newClient().getBarcodeNumber(listener, errorListener).queue(requestQueue);
	}

	@Override
	public BarcodeNumberStore getBarcodeNumberStore() {
		// Read the referent once into a local so a collection between the null check and the
		// return cannot yield null.
		BarcodeNumberStore store = numberStore.get();
		if (store == null) {
			store = new BarcodeNumberStore(context);
			numberStore = new WeakReference<BarcodeNumberStore>(store);
		}
		return store;
	}

	/**
	 * Sets the new barcode Id and drops the cached store instances.
	 */
	@Override
	public void setBarcodeId(String id) {
		// Drop cached stores so they are recreated for the new id
		numberStore.clear();
		// Both cached stores are cleared before the new id is written, so the next getter call
		// builds a fresh store.
		compatibilityStore.clear();

		// Written under the package-named preferences file, the same file that the legacy number
		// keys and compatibility keys use.
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("rpc.barcode.id", id);
		// apply() writes asynchronously; a read right after may still see the old id on disk,
		// though the in-memory preferences already hold the new one.
		editor.apply();
	}

	@Override
	public ApiRequest requestCompatibility(CompatibilityStore.CompatibilityResponseListener listener,
			CompatibilityStore.CompatibilityErrorListener errorListener) {
		return newClient().getCompatibility(context, listener, errorListener).queue(requestQueue);
	}

	@Override
	public CompatibilityStore getCompatibilityStore() {
		CompatibilityStore store = compatibilityStore.get();
		if (store == null) {
			store = new CompatibilityStore(context);
			compatibilityStore = new WeakReference<CompatibilityStore>(store);
		}
		return store;
	}

	@Override
	public void requestMailMagazine(Response.Listener listener, Response.ErrorListener errorListener) {
		newClient().getMailMagazine(listener, errorListener).queue(requestQueue);
	}

	/**
	 * A new client is built per request from the final fields, so every request uses the same
	 * configuration.
	 */
	public BarcodeClient newClient() {
		return BarcodeClient.builder().staging(staging).domain(domain).accessToken(null)
				.appId(appId).appKey(appKey).clientType(clientType).appVersion(0)
				.appInstallationId(androidId).build();
	}
}
