/*
 * Restarts the inner horizontal scroll composable with the blueprint, content and inner content
 * function captured from the last run. It lets the runtime recompose that scope on its own.
 */
package app.atom.horizontalscroll;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt;

public final class HorizontalScrollRecomposeLambda extends Lambda implements Function2 {
    public final HorizontalScrollBlockViewBlueprint $blueprint;
    public final HorizontalScrollBlockViewBlueprint.Content $content;
    public final Function5<ViewBlueprint, Modifier, Composer, Integer, Unit> $innerContent;
    public final int $$changed;

    public HorizontalScrollRecomposeLambda(HorizontalScrollBlockViewBlueprint horizontalScrollBlockViewBlueprint, HorizontalScrollBlockViewBlueprint.Content content, Function5<? super ViewBlueprint, ? super Modifier, ? super Composer, ? super Integer, Unit> function5, int i) {
        super(2);
        this.$blueprint = horizontalScrollBlockViewBlueprint;
        this.$content = content;
        this.$innerContent = (Function5<ViewBlueprint, Modifier, Composer, Integer, Unit>) function5;
        this.$$changed = i;
    }

    /**
     * The incoming integer is unboxed and ignored. Only the captured change flags are used.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit is set on the captured flags before they pass through the runtime's flag
        // update, and the result becomes the flags for the re-invoked composable.
        int iD = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HorizontalScrollBlockViewBlueprint.Content content = this.$content;
        Function5<ViewBlueprint, Modifier, Composer, Integer, Unit> function5 = this.$innerContent;
        HorizontalScrollKt._access$InnerHorizontalScroll(this.$blueprint, content, function5, composer, iD);
        return Unit.INSTANCE;
    }
}
