/*
 * Stateless one-argument callback that returns JsonUtils.fromJsonValue of its input; fromJsonValue
 * hands the shared INSTANCE to ListCollector so each array item is converted recursively.
 */
package app.util;

import cn.l_2;

import dn.m_2;

public final class JsonValueUnwrapper extends m_2<Object> implements l_2<Object, Object> {

    public static final JsonValueUnwrapper INSTANCE = new JsonValueUnwrapper();

    public JsonValueUnwrapper() {
        super(1);
    }

    @Override
    public final Object invoke(final Object value) {
        return JsonUtils.fromJsonValue(value);
    }
}
