/*
 * Entry point of the partner SDK, reached through the static INSTANCE. The default instance is
 * this base class, and every public method on it calls checkInitialized, which throws
 * IllegalStateException. A caller builds a Configuration with initialize(context), sets the
 * barcode client, app client and service id, and calls apply(). apply() validates them and
 * replaces INSTANCE with a PartnerManager built from the configuration. A reference to INSTANCE
 * taken before apply keeps pointing at the throwing default.
 */
package jp.co.valvilio.rennevia.partnersdk;

import android.content.Context;
import android.content.Intent;

import jp.co.valvilio.rennevia.partnersdk.api.model.GetPointResult;
import jp.co.valvilio.rennevia.partnersdk.data.remote.BarcodeNumberListener;
import jp.co.valvilio.rennevia.partnersdk.data.remote.TermsAndConditionListener;

public class RPCManager {

    /**
     * volatile, so a thread reading INSTANCE after another thread's apply() sees the new
     * PartnerManager rather than the stale default.
     */
    public static volatile RPCManager INSTANCE = new RPCManager();

    /**
     * Throws on every call without testing any state. The default instance uses it as a guard so
     * that each of its methods fails until apply() has swapped INSTANCE.
     */
    private static void checkInitialized() throws IllegalStateException {
        throw new IllegalStateException("Not initialized! Forgot to call " +
                RPCManager.class.getName() + ".initialize(...) and .apply()?");
    }

    /**
     * Initiates a builder for creating a new RPCManager instance. To actually create the
     * manager, call {@link Configuration#apply()}.
     *
     * @param context Context.
     * @return Configuration.
     */
    public static Configuration initialize(Context context) {
        // Building a Configuration touches no global state; only apply() changes INSTANCE, and
        // only the first successful apply() does so.
        return new Configuration(context);
    }

    public com.android.volley.Request sendRequest(com.android.volley.Response.Listener listener) {
        // Like every method below, this throws before reaching its return, so the default instance
        // never returns null or false.
        checkInitialized();
        return null;
    }

    public com.android.volley.Request sendRequestWithErrorListener(com.android.volley.Response.Listener<GetPointResult> listener,
                                                   com.android.volley.Response.ErrorListener errorListener) {
        checkInitialized();
        return null;
    }

    public Intent newLoginIntent(Context context) {
        checkInitialized();
        return null;
    }

    public Intent newSignupIntent(Context context) {
        checkInitialized();
        return null;
    }

    public String getAccessToken() {
        checkInitialized();
        return null;
    }

    public void setAccessToken(String token, String refreshToken) throws RPCNotLoggedInException {
        checkInitialized();
    }

    public PointCache getPointCache() {
        checkInitialized();
        return null;
    }

    public com.android.volley.RequestQueue getRequestQueue() {
        checkInitialized();
        return null;
    }

    public void showTermsAndCondition(Context context, TermsAndConditionListener listener) {
        checkInitialized();
    }

    public void cancelGetCurrentBarcodeNumber() {
        checkInitialized();
    }

    public boolean isBarcodeCached() {
        checkInitialized();
        return false;
    }

    public boolean isPointCardVisible() {
        checkInitialized();
        return false;
    }

    public RPCPointRequest getPointInformation(RPCPointRequest.OnPointListener listener) throws RPCNotLoggedInException {
        checkInitialized();
        return null;
    }

    public RPCPointRequest getPointInformationWithoutCache(RPCPointRequest.OnPointListener listener) throws RPCNotLoggedInException {
        checkInitialized();
        return null;
    }

    public String getCurrentBarcodeNumber() {
        checkInitialized();
        return null;
    }

    public void getCurrentBarcodeNumberWithoutCache(final RPCBarcodeListener barcodeListener) throws RPCNotLoggedInException {
        checkInitialized();
    }

    public void getBarcodeNumberWithoutCache(final BarcodeNumberListener listener) {
        checkInitialized();
    }

    public boolean isTermsAndConditionsAccepted() {
        checkInitialized();
        return false;
    }

    public Intent newBarcodeIntent(Context context) {
        checkInitialized();
        return null;
    }

    public void logout() {
        checkInitialized();
    }

    public void logout(final RPCLogoutListener listener) {
        checkInitialized();
    }

    public boolean isLoggedIn() {
        checkInitialized();
        return false;
    }

    /**
     * Configuration builder for RPCManager.
     */
    public static class Configuration {

        final Context context;
        String serviceId;
        String barcodeClientId;
        String barcodeClientSecret;
        String appClientId;
        String appClientSecret;
        /**
         * staging, debug and signupDisabled default to false when their setters are not called;
         * apply() does not require them.
         */
        boolean staging = false;
        boolean debug = false;
        boolean signupDisabled = false;

        private Configuration(final Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * Set to true to use staging environment.
         *
         * @param staging Staging.
         * @return Configuration.
         */
        public Configuration staging(boolean staging) {
            this.staging = staging;
            return this;
        }

        /**
         * Sets the debug flag.
         *
         * @param debug Debug.
         * @return Configuration.
         */
        public Configuration debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Disables signup flow.
         *
         * @param disableSignup Disable signup.
         * @return Configuration.
         */
        public Configuration disableSignup(boolean disableSignup) {
            this.signupDisabled = disableSignup;
            return this;
        }

        /**
         * Sets the service id.
         *
         * @param serviceId Service id.
         * @return Configuration.
         */
        public Configuration serviceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        /**
         * Null values are accepted here and are rejected only later, in apply().
         */
        public Configuration barcodeClient(String clientId, String clientSecret) {
            this.barcodeClientId = clientId;
            this.barcodeClientSecret = clientSecret;
            return this;
        }

        /**
         * Sets the application client credentials.
         *
         * @param clientId     Client id.
         * @param clientSecret Client secret.
         * @return Configuration.
         */
        public Configuration appClient(String clientId, String clientSecret) {
            this.appClientId = clientId;
            this.appClientSecret = clientSecret;
            return this;
        }

        /**
         * Sets the configuration and creates the instance of RPCManager.
         */
        public synchronized RPCManager apply() {
            // This check comes first, so a second apply() fails even when all settings are valid.
            if (INSTANCE instanceof PartnerManager) {
                throw new IllegalStateException("LoginManager already initialized!");
            }
            // The remaining checks run in a fixed order: barcode client, then app client, then
            // service id. A builder missing all three therefore reports the barcode client.
            if (barcodeClientId == null || barcodeClientSecret == null) {
                throw new IllegalStateException("Barcode client credentials not set. Did you forget to call barcodeClient()?");
            }
            if (appClientId == null || appClientSecret == null) {
                throw new IllegalStateException("Application client credentials not set. Did you forget to call appClient()?");
            }
            if (serviceId == null) {
                throw new IllegalStateException("Service id not set. Did you forget to call serviceId()?");
            }
            // The new manager is stored before it is returned, so INSTANCE and the return value
            // are the same object.
            INSTANCE = new PartnerManager(this);
            return INSTANCE;
        }
    }
}
