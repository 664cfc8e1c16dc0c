package li.yapp.sdk.features.stampcard.presentation.view;

import cn.l_2;

import dn.m_2;

import li.yapp.sdk.model.gson.YLLink;

public final class HrefNotEmptyPredicate extends m_2 implements l_2 {
    public static final HrefNotEmptyPredicate INSTANCE = new HrefNotEmptyPredicate();

    public HrefNotEmptyPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        YLLink yLLink = (YLLink) obj;
        String href = yLLink == null ? null : yLLink.href;
        // Null links, null hrefs and empty hrefs all count as empty.
        boolean z = href == null || href.length() == 0;
        return Boolean.valueOf(!z);
    }
}
