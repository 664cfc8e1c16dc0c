/*
 * Two-argument callback that toMap hands to forEachEntry: each key is stored in map with its value
 * converted by JsonUtils.fromJsonValue, so JSONObject.NULL is stored as a null value.
 */
package app.util;

import cn.p_2;

import dn.k_2;
import dn.m_2;

import java.util.LinkedHashMap;
import java.util.Map;

import om.r_2;

public final class MapPutter extends m_2 implements p_2 {

    public final Map map;

    public MapPutter(final LinkedHashMap map) {
        super(2);
        this.map = map;
    }

    @Override
    public final Object invoke(final Object rawKey, final Object rawValue) {
        final String key = (String) rawKey;
        final Object value = rawValue;
        k_2.g(key, "key");
        this.map.put(key, JsonUtils.fromJsonValue(value));
        return r_2.a;
    }
}
