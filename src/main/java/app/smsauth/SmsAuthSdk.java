/*
 * Shared entry point whose static instance starts as this base class, where every method throws
 * IllegalStateException through throwNotInitialized. Working behaviour comes only after instance
 * is replaced with a subclass such as DefaultSmsAuthSdk built from an SdkBuilder.
 */
package app.smsauth;

import android.content.Context;

import analytics.Analytics;
import com.android.volley.RequestQueue;

public class SmsAuthSdk {

    /**
     * volatile so that a replacement assigned on one thread is seen by callbacks on other threads,
     * such as SmsAuthRequest calling getAnalytics.
     */
    public static volatile SmsAuthSdk instance = new SmsAuthSdk();

    public static void throwNotInitialized()
        throws IllegalStateException {
        String message = "Not initialized! Forgot to call " +
            SmsAuthSdk.class.getName() +
            ".initialize(...) and .apply()?";

        throw new IllegalStateException(message);
    }

    public static final class SdkBuilder {

        public final Context context;
        public RequestQueue requestQueue;
        public String appId;
        public String appKey;
        public String domain;
        public String noticeUrl;
        public boolean debugMode;

        public SdkBuilder(Context context) {
            // Keeps only the application context, so the builder and the SDK built from it do not
            // hold on to an activity.
            this.context = context.getApplicationContext();
        }
    }

    public String getNoticeUrl() {
        throwNotInitialized();
        return null;
    }

    public void checkAuthStatus(final AuthCallbacks.AuthListener listener) {
        throwNotInitialized();
    }

    public AuthCallbacks getService()
        throws IllegalArgumentException {
        throwNotInitialized();
        return null;
    }

    public Analytics getAnalytics() {
        throwNotInitialized();
        return null;
    }

    public boolean isDebugMode() {
        throwNotInitialized();
        return false;
    }
}
