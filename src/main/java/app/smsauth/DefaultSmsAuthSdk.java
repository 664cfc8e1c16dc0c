/*
 * Concrete SDK built once from an SdkBuilder. It resolves a request queue, a device id that
 * persists across launches, the notice URL and an Analytics instance, then serves them through the
 * SmsAuthSdk overrides. Each checkAuthStatus call asks getService for a fresh SmsAuthClient, wraps
 * the listener in the status adapters and queues a CheckSmsAuthStatusRequest on the shared queue.
 * getService copies the stored settings into a new AuthConfig and throws if any is null, so a
 * builder missing domain, app id or app key fails at the first request rather than here.
 */
package app.smsauth;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

import analytics.Analytics;
import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;

public final class DefaultSmsAuthSdk
    extends SmsAuthSdk {

    public final String deviceId;
    public final RequestQueue requestQueue;
    public final String appId;
    public final String appKey;
    public final String domain;
    public final String noticeUrl;
    public final boolean debugMode;
    public final Analytics analytics;

    public DefaultSmsAuthSdk(SmsAuthSdk.SdkBuilder builder) {
        // A caller-supplied queue is shared as is. Otherwise Volley creates one from the builder's
        // context, which SdkBuilder has already turned into the application context.
        this.requestQueue = (builder.requestQueue != null) ? builder.requestQueue :
            Volley.newRequestQueue(builder.context);
        this.domain = builder.domain;
        this.appId = builder.appId;
        this.appKey = builder.appKey;

        String deviceId = Settings.Secure.getString(
            builder.context.getContentResolver(),
            Settings.Secure.ANDROID_ID
        );

        // ANDROID_ID is used when present. If it is empty or null, the id stored in the
        // package-named preferences is used instead. A new id is generated and persisted only when
        // that is empty too, so later launches reuse the same value.
        if (TextUtils.isEmpty(deviceId)) {
            SharedPreferences preferences = builder.context.getSharedPreferences(
                builder.context.getPackageName(),
                Context.MODE_PRIVATE
            );
            deviceId = preferences.getString("device_id", "");

            if (TextUtils.isEmpty(deviceId)) {
                // New ids are a fixed prefix followed by a random UUID. apply writes
                // asynchronously, but the in-memory value is used right away.
                deviceId = "rkt" + UUID.randomUUID().toString();

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("device_id", deviceId);
                editor.apply();
            }
        }

        this.deviceId = deviceId;

        this.debugMode = builder.debugMode;
        this.noticeUrl = (builder.noticeUrl != null) ?
            builder.noticeUrl : "https://notices.example/info/app_notice/";

        this.analytics = new Analytics(builder.context);
    }

    @Override
    public final String getNoticeUrl() {
        return this.noticeUrl;
    }

    @Override
    public final void checkAuthStatus(final AuthCallbacks.AuthListener listener) {

        // The cast holds because getService here returns only an SmsAuthClient. getService throws
        // IllegalArgumentException before returning if a setting is null.
        SmsAuthClient authClient = (SmsAuthClient) getService();

        StatusSuccessAdapter successListener =
            new StatusSuccessAdapter(listener);

        StatusErrorAdapter errorListener =
            new StatusErrorAdapter(listener);

        AuthConfig config = authClient.config;

        CheckSmsAuthStatusRequest request = new CheckSmsAuthStatusRequest(
            config, successListener, errorListener);

        authClient.requestQueue.add(request);
    }

    @Override
    public final AuthCallbacks getService()
        throws IllegalArgumentException {
        AuthConfig.AuthConfigBuilder builder = new AuthConfig.AuthConfigBuilder();

        String domain = this.domain;
        if (builder.domain == null && domain != null)
            builder.domain = domain;

        String appId = this.appId;
        if (builder.appId == null && appId != null)
            builder.appId = appId;

        String appKey = this.appKey;
        if (builder.appKey == null && appKey != null)
            builder.appKey = appKey;

        String deviceId = this.deviceId;
        if (builder.deviceId == null && deviceId != null)
            builder.deviceId = deviceId;

        if (builder.domain == null)
            throw new IllegalArgumentException("Domain not set");
        if (builder.appId == null)
            throw new IllegalArgumentException("App ID not set");
        if (builder.appKey == null)
            throw new IllegalArgumentException("App Key not set");
        if (builder.deviceId == null)
            throw new IllegalArgumentException("Device ID not set");

        AuthConfig config = new AuthConfig(builder);
        RequestQueue requestQueue = this.requestQueue;
        return new SmsAuthClient(config, requestQueue);
    }

    @Override
    public final Analytics getAnalytics() {
        return this.analytics;
    }

    @Override
    public final boolean isDebugMode() {
        return this.debugMode;
    }
}
