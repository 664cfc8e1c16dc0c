package li.yapp.sdk.features.ebook.presentation.view.composable;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.unit.Dp;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;

/**
 * Item body for a lazy list that passes the index and both fixed paddings, as Dp, on to the given
 * content.
 */
public final class ListItemContent extends Lambda implements Function4 {
    public final Function5<Integer, Dp, Dp, Composer, Integer, Unit> content;
    public final float horizontalPadding;
    public final float verticalPadding;

    public ListItemContent(Function5<? super Integer, ? super Dp, ? super Dp, ? super Composer, ? super Integer, Unit> function5, float f, float f2) {
        super(4);
        this.content = (Function5<Integer, Dp, Dp, Composer, Integer, Unit>) function5;
        this.horizontalPadding = f;
        this.verticalPadding = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope items = (LazyItemScope) obj;
        int value = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(items, "$this$items");
        // Records whether the item index changed since the last composition.
        if ((intValue & 112) == 0) {
            // 32 marks the index as changed and 16 as unchanged; this runs only when the caller
            // left those bits unset.
            intValue |= composer.changed(value) ? 32 : 16;
        }
        // Skips only when the index is known unchanged (bits equal 144) and the composer allows
        // skipping.
        if ((intValue & 721) != 144 || !composer.getSkipping()) {
            // Shifting right by 3 and masking with 14 moves the index change bits into the first
            // parameter slot of the content call.
            // Dp is a Kotlin value class, boxed through DpBoxingKt since Java cannot box it.
            this.content.invoke(value, (Dp) DpBoxingKt.boxDp(this.horizontalPadding), (Dp) DpBoxingKt.boxDp(this.verticalPadding), composer, (intValue >> 3) & 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
