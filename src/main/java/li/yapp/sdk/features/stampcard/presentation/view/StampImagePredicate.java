/*
 * Predicate over stamp card entries that returns true only when the entry is non-null, its stamp
 * type starts with "image/" (case-sensitive) and its stamp source is non-empty. The single shared
 * INSTANCE is used because it holds no state.
 */
package li.yapp.sdk.features.stampcard.presentation.view;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import li.yapp.sdk.features.stampcard.data.api.YLStampcardJSON;

public final class StampImagePredicate extends Lambda implements Function1 {
    public static final StampImagePredicate INSTANCE = new StampImagePredicate();

    public StampImagePredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Matches entries whose stamp is an image with a non-empty source.
        boolean z = false;
        // The checks run left to right and stop at the first false, so the source length is read
        // only for image types; for example, "image/png" with src "a.png" gives true, while
        // "video/mp4" gives false.
        if (((YLStampcardJSON.Entry) obj) != null && StringsKt.startsWith(((YLStampcardJSON.Entry) obj).getImage().getStamp().getType(), "image/", false) && ((YLStampcardJSON.Entry) obj).getImage().getStamp().getSrc().length() > 0) {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
