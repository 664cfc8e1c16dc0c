package jp.co.valvilio.api.raeserver.idinformation;

import com.google.gson.JsonObject;

import com.android.volley.VolleyError;

class RequestUtils {
    private static final String LOG_TAG = "RequestUtils";

    private RequestUtils() {
    }

    /**
     * Checks a JSON Object for an error.
     * @param jsonObject the JSON Object to check
     * @throws VolleyError if an error is present in the object, the exception is thrown
     */
    public static void checkJsonError(JsonObject jsonObject) throws VolleyError {
        // Both keys must be present; a body with only one of them passes as a success.
        if (jsonObject.has("error")
                && jsonObject.has("error_description")) {
            throw new IdInformationException(
                    jsonObject.get("error").getAsString(),
                    jsonObject.get("error_description").getAsString());
        }
    }
}
