/*
 * GET request for banner information from a fixed URL, with no error listener. The body is parsed
 * as a JSON object and mapped to BannerResponse by Gson. Unlike GetPointRequest it never calls
 * ResponseValidator, so error fields in the body are not checked.
 */
package rennevia.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.android.volley.Response;

import jp.co.valvilio.rennevia.partnersdk.api.model.BannerResponse;

import network.BaseRequest;

@Instrumented
public final class BannerInfoRequest extends BaseRequest {

    public BannerInfoRequest(final Response.Listener listener) {
        super(listener, null);

        setUrl("https://info.example/sp/inc/app_sdk/rennevia_psdk_information.json");
        setMethod(0);
    }

    @Override
    public final Object parseResponse(final String response) throws Exception {
        final JsonObject json = JsonParser.parseString(response).getAsJsonObject();
        return (BannerResponse) GsonInstrumentation.fromJson(new Gson(), json, BannerResponse.class);
    }
}
