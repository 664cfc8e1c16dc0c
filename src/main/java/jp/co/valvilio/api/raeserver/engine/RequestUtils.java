/*
 * Helpers shared by the engine requests: detecting an error payload in a JSON reply, converting
 * scope sets to and from a comma-separated string, and a Gson deserializer that builds a
 * TokenResult.
 */
package jp.co.valvilio.api.raeserver.engine;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import com.android.volley.VolleyError;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import jp.co.valvilio.api.raeserver.engine.model.TokenResult;

public class RequestUtils {
    private RequestUtils() {
    }

    public static void checkJsonError(JsonObject jsonObject) throws VolleyError {
        // Both keys must be present for the reply to count as an error, so a reply with only one
        // of them passes.
        if (!jsonObject.has("error") || !jsonObject.has("error_description")) {
            return;
        }
        throw new EngineException(jsonObject.get("error").getAsString(), jsonObject.get("error_description").getAsString());
    }

    public static String set2String(Set<String> set) {
        StringBuilder sb = new StringBuilder();
        // Each scope is trimmed and joined with commas in set iteration order, so {"read", "
        // write"} gives "read,write" or "write,read".
        for (String str : set) {
            if (sb.length() != 0) {
                sb.append(",");
            }
            sb.append(str.trim());
        }
        return sb.toString();
    }

    public static Set<String> string2Set(String str) {
        // The pieces are not trimmed and duplicates collapse, so "a, b,a" gives {"a", " b"}.
        return new HashSet<>(Arrays.asList(str.split(",")));
    }

    public static class TokenResultDeserializer implements JsonDeserializer<TokenResult> {
        @Override // com.google.gson.JsonDeserializer
        public TokenResult deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            // A missing access_token, refresh_token, token_type, expires_in or scope makes get
            // return null and throws NullPointerException. is_first_time is optional and defaults
            // to false.
            return new TokenResult(asJsonObject.get("access_token").getAsString(), asJsonObject.get("refresh_token").getAsString(), asJsonObject.get("token_type").getAsString(), asJsonObject.get("expires_in").getAsInt(), RequestUtils.string2Set(asJsonObject.get("scope").getAsString()), asJsonObject.has("is_first_time") && asJsonObject.get("is_first_time").getAsBoolean());
        }
    }
}
