/*
 * Base for the three SMS auth calls. The constructor points the request at the configured domain
 * and adds app id, app key, app version 0 and device id to the body. Responses are parsed with
 * Gson through AuthStatusDeserializer into AuthResult. After delivery to the listeners, network
 * errors and results whose status is not SUCCESS are logged as analytics events tagged with the
 * URL path. This logging reads SmsAuthSdk.instance, so that instance must be initialized.
 */
package app.smsauth;

import android.net.Uri;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics.Analytics;
import api.BaseRequest;
import api.TokenRequest;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;
import network.UnreportedError;
import com.android.volley.VolleyError;
import smsauth.AuthResult;
import analytics.Analytics.EventTracker;

import com.google.gson.GsonBuilder;

import java.util.HashMap;

@Instrumented
public abstract class SmsAuthRequest
    extends BaseRequest
    implements TokenRequest {

    public final AuthStatusDeserializer deserializer = new AuthStatusDeserializer();

    public SmsAuthRequest(AuthConfig config,
                          Response.Listener<AuthResult> successListener,
                          Response.ErrorListener errorListener) {
        super(successListener, errorListener);

        setDomain(config.domain);
        setToken(null);

        setBodyParam("app_id", config.appId);
        setBodyParam("app_key", config.appKey);
        setBodyParam("app_ver", 0);
        setBodyParam("device_id", config.deviceId);

        // Uses a 5000 ms timeout, zero retries and a backoff multiplier of 1, so a single timeout
        // is delivered as an error.
        setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
    }

    @Override
    public final Object parseResponse(String response) throws Exception {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // A new Gson is built for each response, with the deserializer registered for AuthResult,
        // so the fields are read by hand rather than by reflection.
        gsonBuilder.registerTypeAdapter(AuthResult.class, deserializer);

        return GsonInstrumentation.fromJson(gsonBuilder.create(), response, AuthResult.class);
    }

    @Override
    public final void deliverError(VolleyError error) {
        super.deliverError(error);

        // Logging
        Analytics analytics = SmsAuthSdk.instance.getAnalytics();
        String url = getUrl();
        // errorCode is the HTTP status when a response exists and 0 otherwise; for example, a
        // timeout with no response logs 0.
        if (!(error instanceof UnreportedError)) {
            NetworkResponse networkResponse = error.networkResponse;
            int errorCode = networkResponse != null ? networkResponse.statusCode : 0;
            HashMap map = new HashMap();
            map.put("url_path", Uri.parse(url).getPath());
            map.put("error_code", errorCode);
            ((EventTracker) analytics.tracker).trackEvent("_rpc_error_network", map);
        }
    }

    @Override
    public final void deliverResponse(Object otpResult) {
        AuthResult response = (AuthResult) otpResult;

        super.deliverResponse(response);

        // Logging
        if (null != response && !"SUCCESS".equals(response.getResultStatus())) {
            Analytics analytics = SmsAuthSdk.instance.getAnalytics();
            String url = getUrl();
            String resultStatus = response.getResultStatus();
            HashMap map = new HashMap();
            map.put("url_path", Uri.parse(url).getPath());
            map.put("error_code", resultStatus);
            ((EventTracker) analytics.tracker).trackEvent("_rpc_auth_error_api", map);
        }
    }

    @Override
    public final void setToken(Object token) {
        setHeader("Authorization", "OAuth2 " + token);
    }
}
