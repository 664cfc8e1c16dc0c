/*
 * Turns a status JSON object into an AuthResult for Gson, which SmsAuthRequest.parseResponse
 * registers for that type. Every field is optional. result_status and result_detail are nested
 * objects whose value string is copied, and a missing value gives null. auth_status is kept only
 * when non-empty. lock_countdown falls back to 0 and lock_type to an empty string when absent.
 */
package app.smsauth;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import smsauth.AuthResult;

public final class AuthStatusDeserializer
    implements JsonDeserializer {

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject resultJson = json.getAsJsonObject();

        AuthResult authResult = new AuthResult();

        if (resultJson.has("result_status")) {
            // getAsJsonObject expects an object under this key, so a primitive or array here makes
            // the lookup throw and fails the parse.
            JsonObject resultStatus = (JsonObject) resultJson.getAsJsonObject("result_status");

            String resultStatusValue = null;
            if (resultStatus.has("value")) {
                resultStatusValue = resultStatus.get("value").getAsString();
            }
            authResult.setResultStatus(resultStatusValue);
        }

        if (resultJson.has("result_detail")) {
            JsonObject resultDetail = (JsonObject) resultJson.getAsJsonObject("result_detail");

            String resultDetailValue = null;
            if (resultDetail.has("value")) {
                resultDetailValue = resultDetail.get("value").getAsString();
            }
            authResult.setResultDetail(resultDetailValue);
        }

        // Reset first so that an absent or empty auth_status both end as null, never an empty
        // string; for example "auth_status": "" gives null.
        authResult.setAuthStatus(null);
        if (resultJson.has("auth_status") &&
            !resultJson.get("auth_status").getAsString().isEmpty()) {
            authResult.setAuthStatus(resultJson.get("auth_status").getAsString());
        }

        authResult.setLockCountdown(resultJson.has("lock_countdown") ?
            resultJson.get("lock_countdown").getAsInt() : 0);

        authResult.setLockType(resultJson.has("lock_type") ?
            resultJson.get("lock_type").getAsString() : "");

        return authResult;
    }
}
