/*
 * HTTP request that sends a batch of cached events as text and parses the JSON reply into an
 * UploadResponse with Gson. The endpoint follows the staging flag, and the body is the payload
 * behind a fixed key prefix.
 */
package jp.co.valvilio.sdtd.analytics;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.UnsupportedEncodingException;

import network.BaseRequest;

@Instrumented
public final class EventUploadRequest extends BaseRequest {
    public final String payload;

    public EventUploadRequest(String payload, UploadResponseListener responseListener, UploadErrorListener errorListener) {
        super(responseListener, errorListener);
        this.setMethod(1);
        String url = !AnalyticsConfig.instance.staging ? "https://events.example/" : "https://stg.events.example/";
        this.setUrl(url);
        this.payload = payload;
    }

    @Override
    public final byte[] getBody() {
        try {
            // Every Java platform must support UTF-8, so the null return below is not expected to
            // run.
            return ("cpkg_none=" + this.payload).getBytes("UTF-8");
        }
        catch(UnsupportedEncodingException e) {
            e.getLocalizedMessage();
            return null;
        }
    }

    @Override
    public final String getBodyContentType() {
        // The header charset comes from getParamsEncoding, while getBody always encodes in UTF-8.
        return "text/plain; charset=" + this.getParamsEncoding();
    }

    @Override
    public final Object parseResponse(String response) throws Exception {
        return ((UploadResponse)GsonInstrumentation.fromJson(new Gson(), response, UploadResponse.class));
    }
}
