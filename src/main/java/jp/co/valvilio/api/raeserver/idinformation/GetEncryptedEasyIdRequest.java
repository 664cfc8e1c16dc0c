/*
 * Builds an authorized GET request for the encrypted easy id endpoint and maps its JSON reply to
 * GetEncryptedEasyIdResult, throwing IdInformationException instead when the reply carries both
 * error fields.
 */
package jp.co.valvilio.api.raeserver.idinformation;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import jp.co.valvilio.api.raeserver.idinformation.model.GetEncryptedEasyIdResult;

@Instrumented
class GetEncryptedEasyIdRequest extends IdInformationBaseRequest<GetEncryptedEasyIdResult> {
    public GetEncryptedEasyIdRequest(IdInformationClient client,
            Response.Listener<GetEncryptedEasyIdResult> listener, Response.ErrorListener errorListener) {
        super(client, listener, errorListener);
        setMethod(Method.GET);
        setUrlPath(IdInformationClient.PATH_IDINFORMATIN_GET_ENCRYPTED_EASYID);
    }

    @Override
    public GetEncryptedEasyIdResult parseResponse(String apiResponse)
            throws com.google.gson.JsonSyntaxException, VolleyError {
        // getAsJsonObject throws IllegalStateException when the body is valid JSON but not an
        // object, such as an array.
        JsonObject jsonObject =
                JsonParser.parseString(apiResponse).getAsJsonObject();
        // Must run before mapping: a body with both "error" and "error_description" throws here,
        // while a body with only one of them is mapped as usual.
        RequestUtils.checkJsonError(jsonObject);
        Gson gson = new Gson();
        return GsonInstrumentation.fromJson(gson, jsonObject, GetEncryptedEasyIdResult.class);
    }
}
