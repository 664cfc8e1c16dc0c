/*
 * Checks a parsed response body for an API-level failure and throws ApiException, with no network
 * response attached, when it finds one; returning normally means the body passed.
 */
package rennevia.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.android.volley.VolleyError;

public final class ResponseValidator {

    public static void validate(final JsonObject json) throws VolleyError {
        // This error form needs both keys; a body with only error, or only error_description, goes
        // on to the data check.
        if (json.has("error") && json.has("error_description")) {
            throw new ApiException(json.get("error").getAsString(), json.get("error_description").getAsString(), null, null);
        } else if (json.has("data")) {
            final JsonElement dataElement = json.get("data");
            if (dataElement instanceof JsonArray) {
                final JsonObject members = json;
                // Only the first element of a non-empty data array is checked, and only when it is
                // an object with result_code. Any code other than the string 0 fails: a
                // result_code of 3 throws with code 3.
                if (((JsonArray) members.get("data")).size() != 0) {
                    final JsonElement resultElem = ((JsonArray) members.get("data")).get(0);
                    if (resultElem instanceof JsonObject && resultElem.getAsJsonObject().has("result_code")) {
                        final String resultCode = resultElem.getAsJsonObject().get("result_code").getAsString();
                        if (!"0".equals(resultCode)) {
                            throw new ApiException(resultCode, "PointAPI invalid result code: " + resultCode, null, null);
                        }
                    }
                }
            }
        }
    }
}
