/*
 * Callback that maps each item through mapper and appends the result to list in call order;
 * fromJsonValue uses it with forEachItem to build a list from a JSONArray.
 */
package app.util;

import cn.l_2;

import dn.k_2;
import dn.m_2;

import java.util.ArrayList;
import java.util.List;

import om.r_2;

public final class ListCollector extends m_2 implements l_2 {

    public final List list;
    public final l_2 mapper;

    public ListCollector(final ArrayList list, final l_2 mapper) {
        super(1);
        this.list = list;
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(final Object item) {
        k_2.g(item, "it");
        final Object value = mapper.invoke(item);
        list.add(value);
        return r_2.a;
    }
}
