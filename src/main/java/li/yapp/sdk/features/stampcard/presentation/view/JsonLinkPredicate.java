/*
 * Predicate that returns true only for a non-null link whose type equals "application/json"
 * exactly. A null link or any other type, including different casing or added parameters, gives
 * false.
 */
package li.yapp.sdk.features.stampcard.presentation.view;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.model.gson.YLLink;

public final class JsonLinkPredicate extends Lambda implements Function1 {
    public static final JsonLinkPredicate INSTANCE = new JsonLinkPredicate();

    public JsonLinkPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        // areEqual is null-safe, so a null link or a null type simply compares unequal.
        if (Intrinsics.areEqual(((YLLink) obj) != null ? ((YLLink) obj).getType() : null, "application/json")) {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
