/*
 * Creates the POST request that fetches a one-time barcode number. The constructor fills the body
 * from the BarcodeClient's app and client values plus a client timestamp. The response is checked
 * for error fields and mapped to OTBNumberInfo. Each delivered error other than a missing
 * connection is also reported as an analytics event.
 */
package jp.co.valvilio.rennevia.barcode.api.io;

import android.net.Uri;

import app.barcode.TimestampFormatter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.android.volley.NoConnectionError;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

import jp.co.valvilio.rennevia.barcode.api.model.OTBNumberInfo;
import jp.co.valvilio.sdtd.analytics.EventModel;

@Instrumented
class BarcodeRequest extends BarcodeBaseRequest<OTBNumberInfo> {
    private static final String APP_VERSION = "app-ver";
    private static final String APP_ID = "app-id";
    private static final String APP_KEY = "app-key";
    private static final String CLIENT_CLOCK = "client-clock";
    private static final String CLIENT_TYPE = "client-type";
    private static final String CLIENT_APP_INSTALLATION_ID = "client-app-installation-id";

    public BarcodeRequest(BarcodeClient barcodeClient, Response.Listener<OTBNumberInfo> listener, Response.ErrorListener errorListener) {
        super(barcodeClient, listener, errorListener);
        setMethod(Method.POST);
        setUrlPath(BarcodeClient.PATH_GET_BARCODE);

        setBodyParam(APP_ID, barcodeClient.getAppId());
        // The app version is an int. Client type and installation id may be null, because
        // BarcodeClient.Builder does not require them.
        setBodyParam(APP_VERSION, barcodeClient.getAppVersion());
        setBodyParam(APP_KEY, barcodeClient.getAppKey());
        // The clock is read when the request is constructed, not when it is sent, so a request
        // built early and queued later carries the earlier time.
        setBodyParam(CLIENT_CLOCK, TimestampFormatter.currentTimestamp());
        setBodyParam(CLIENT_TYPE, barcodeClient.getClientType());
        setBodyParam(CLIENT_APP_INSTALLATION_ID, barcodeClient.getAppInstallationId());
    }

    @Override
    public void deliverError(VolleyError error) {
        // Reporting Analytics.
        super.deliverError(error);
        // Errors of type NoConnectionError are excluded from analytics reporting.
        if (!(error instanceof NoConnectionError)) {
            // An error without a network response is reported with code 0. Otherwise the HTTP
            // status is reported, for example 500.
            int statusCodeForLos = error.networkResponse != null ? error.networkResponse.statusCode : 0;

            HashMap<String, Object> data = new HashMap<>();
            // Only the path is kept, without scheme, host or query, for example
            // /engine/api/PointPartner/OneTimeBarcode/20170515.
            data.put("cp.url_path", Uri.parse(this.getUrl()).getPath());
            data.put("cp.error_code", statusCodeForLos);
            EventModel.Event event =
                    new EventModel.Event(
                            "rat." + "_rpc_error_network",
                            data);
            EventModel.dispatcher.dispatch(event);
        }
    }

    @Override
    public OTBNumberInfo parseResponse(String apiResponse)
            throws com.google.gson.JsonSyntaxException, VolleyError {
        JsonObject jsonObject =
                JsonParser.parseString(apiResponse).getAsJsonObject();
        // This runs before mapping, so an error it detects is thrown rather than mapped into
        // OTBNumberInfo.
        RequestUtils.checkJsonError(jsonObject);
        Gson gson = new Gson();
        return GsonInstrumentation.fromJson(gson, jsonObject, OTBNumberInfo.class);
    }
}
