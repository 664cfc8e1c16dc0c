/*
 * Predicate over links that returns true only when the link and its href are both non-null and the
 * href has at least one character. The single shared INSTANCE is enough because the predicate
 * holds no state.
 */
package li.yapp.sdk.features.stampcard.presentation.view;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.model.gson.YLLink;

public final class HrefNotEmptyPredicate extends Lambda implements Function1 {
    public static final HrefNotEmptyPredicate INSTANCE = new HrefNotEmptyPredicate();

    public HrefNotEmptyPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        YLLink yLLink = (YLLink) obj;
        String href = yLLink == null ? null : yLLink.href;
        // A null link or a null href counts as empty, so both give false.
        boolean z = href == null || href.length() == 0;
        return Boolean.valueOf(!z);
    }
}
