package jp.co.valvilio.rennevia.barcode.api.io;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import com.android.volley.VolleyError;

import java.lang.reflect.Type;

class RequestUtils {
    public RequestUtils() {
    }

    /**
     * Throws RPCSDKException for either of two error shapes; any other shape, including a missing
     * or malformed "data", passes as success.
     */
    public static void checkJsonError(JsonObject root) throws VolleyError {
        // Error reported through "error" and "error_description".
        if (root.has("error")
                &&
                root.has("error_description")) {
            final String code = root.get("error").getAsString();
            final String description = root.get("error_description").getAsString();

            throw new RPCSDKException(code, description);
        }

        // Error reported through a "data" array whose first entry
        // may contain an entry called "result_code".
        // If result_code is a "0", no error.  Else an error.
        if (root.has("data")) {
            JsonElement data = root.get("data");

            if (!(data instanceof JsonArray)) {
                return;
            }

            JsonArray array = (JsonArray) data;

            if (array.size() == 0) {
                return;
            }

            // Re-reads the same element already cast above; the array is unchanged.
            array = (JsonArray)root.get("data");

            // Only the first entry is checked; codes in later entries are ignored.
            JsonElement inner = array.get(0);

            if (!(inner instanceof JsonObject)) {
                return;
            }

            JsonObject obj = inner.getAsJsonObject();

            if (!obj.has("result_code")) {
                return;
            }

            // Compared as a string, so a numeric 0 and "0" both count as success, while "00"
            // counts as failure.
            String code = obj.get("result_code").getAsString();

            if (!"0".equals(code)) {
                throw new RPCSDKException(code,
                                          "PointAPI invalid result code: " + code);
            }
        }
    }

    /**
     * Maps a JSON number to a Boolean: 1 gives true, any other number false, for example 2 gives
     * false; a non-numeric value throws from getAsInt.
     */
    public static class BooleanDeserializer implements JsonDeserializer<Boolean> {

        /**
         * Gson invokes this call-back method during deserialization when it encounters a field of the
         * specified type.
         * <p/>
         * In the implementation of this call-back method, you should consider invoking {@link
         * JsonDeserializationContext#deserialize(JsonElement, Type)} method to create objects
         * for any non-trivial field of the returned object. However, you should never invoke it on the
         * the same type passing {@code json} since that will cause an infinite loop (Gson will call your
         * call-back method again).
         *
         * @param json    The Json data being deserialized
         * @param typeOfT The type of the Object to deserialize to
         * @param context The deserialization context
         * @return true if the Json value is the number 1, false otherwise
         * @throws JsonParseException if json is not in the expected format of {@code typeofT}
         */
        @Override
        public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return json.getAsInt() == 1;
        }
    }
}
