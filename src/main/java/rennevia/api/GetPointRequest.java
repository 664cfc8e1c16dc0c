/*
 * GET request for point information: the relative path is set after the base class has applied the
 * configured domain. The body is parsed as a JSON object, checked by ResponseValidator, and only
 * then mapped to GetPointResult by Gson.
 */
package rennevia.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.android.volley.Response;

import jp.co.valvilio.rennevia.partnersdk.api.model.GetPointResult;

@Instrumented
public final class GetPointRequest extends RenneViaRequest {

    /**
     * The path is appended to the domain taken from config by RenneViaRequest.
     */
    public GetPointRequest(final ApiConfig config, final Response.Listener listener, final Response.ErrorListener errorListener) {
        super(config, listener, errorListener);

        setMethod(0);
        setUrlPath("engine/api/MemberInformation/GetPoint/20160519");
    }

    @Override
    public final Object parseResponse(final String response) throws Exception {
        final JsonObject json = JsonParser.parseString(response).getAsJsonObject();
        // An error body or a nonzero result_code throws ApiException here, before Gson mapping, so
        // no result object is built.
        ResponseValidator.validate(json);
        return (GetPointResult) GsonInstrumentation.fromJson(new Gson(), json, GetPointResult.class);
    }
}
