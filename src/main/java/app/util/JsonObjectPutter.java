/*
 * Two-argument callback that JsonUtils.toJsonValue uses to rebuild a JSONObject: forEachEntry
 * passes each key and value here, and the value is converted with toJsonValue and put into
 * jsonObject under the same key.
 */
package app.util;

import cn.p_2;

import dn.k_2;
import dn.m_2;

import om.r_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectPutter extends m_2 implements p_2 {

    public final JSONObject jsonObject;

    public JsonObjectPutter(final JSONObject jsonObject) {
        super(2);
        this.jsonObject = jsonObject;
    }

    @Override
    public final Object invoke(final Object rawKey, final Object rawValue) {
        final String key = (String) rawKey;
        final Object obj = rawValue;
        k_2.g(key, "key");
        final Object convertedValue = JsonUtils.toJsonValue(obj);
        // A value that converts to null leaves its key out of the result instead of being stored.
        if (convertedValue != null) {
            try {
                jsonObject.put(key, convertedValue);
            } catch (JSONException e) {
                // JSONObject.put declares the checked JSONException, which invoke cannot declare,
                // so sneakyThrow rethrows it unchanged.
                throw sneakyThrow(e);
            }
        }

        return r_2.a;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
