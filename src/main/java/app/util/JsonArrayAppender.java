/*
 * Callback that JsonUtils.toJsonValue uses to rebuild a JSONArray: forEachItem passes each item
 * here, and the item is converted with toJsonValue and appended to array.
 */
package app.util;

import cn.l_2;

import dn.k_2;
import dn.m_2;

import om.r_2;

import org.json.JSONArray;

public final class JsonArrayAppender extends m_2 implements l_2 {

    public final JSONArray array;

    public JsonArrayAppender(final JSONArray array) {
        super(1);
        this.array = array;
    }

    @Override
    public final Object invoke(final Object value) {
        k_2.g(value, "value");
        final Object convertedValue = JsonUtils.toJsonValue(value);
        // Items that convert to null are skipped, so the rebuilt array can be shorter than the
        // source.
        if (convertedValue != null) {
            this.array.put(convertedValue);
        }

        return r_2.a;
    }
}
