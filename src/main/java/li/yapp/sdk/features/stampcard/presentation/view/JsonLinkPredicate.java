package li.yapp.sdk.features.stampcard.presentation.view;

import cn.l_2;

import dn.k_2;
import dn.m_2;

import li.yapp.sdk.model.gson.YLLink;

public final class JsonLinkPredicate extends m_2 implements l_2 {
    public static final JsonLinkPredicate INSTANCE = new JsonLinkPredicate();

    public JsonLinkPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        // A null link or a null type gives false; the type must equal the string exactly.
        if (k_2.a(((YLLink) obj) != null ? ((YLLink) obj).getType() : null, "application/json")) {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
