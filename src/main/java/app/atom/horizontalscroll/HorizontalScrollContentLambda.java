/*
 * Composes the body of a horizontal scroll block as a lazy row. The row fills the width, fades
 * with an alpha taken from the scroll offset state, and is padded vertically by the content's top
 * and bottom padding. A remembered positioning callback is bound to the container bounds state.
 * The item-building lambda is cached and rebuilt only when the content, blueprint or inner content
 * function changes, and the shared visibility state is handed to it.
 */
package app.atom.horizontalscroll;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt;

public final class HorizontalScrollContentLambda extends Lambda implements Function2 {
    public final HorizontalScrollBlockViewBlueprint.Content content;
    public final MutableState<Rect> containerBoundsState;
    public final HorizontalScrollBlockViewBlueprint blueprint;
    public final Function5<ViewBlueprint, Modifier, Composer, Integer, Unit> innerContent;
    public final State<Float> scrollOffset;
    public final MutableState<Boolean> visibleState;
    public final LazyListState scrollState;

    public HorizontalScrollContentLambda(HorizontalScrollBlockViewBlueprint.Content content, LazyListState scrollState, HorizontalScrollBlockViewBlueprint horizontalScrollBlockViewBlueprint, Function5<? super ViewBlueprint, ? super Modifier, ? super Composer, ? super Integer, Unit> function5, State<Float> state, MutableState<Rect> mutableState, MutableState<Boolean> mutableState2) {
        super(2);
        this.content = content;
        this.scrollState = scrollState;
        this.blueprint = horizontalScrollBlockViewBlueprint;
        this.innerContent = (Function5<ViewBlueprint, Modifier, Composer, Integer, Unit>) function5;
        this.scrollOffset = state;
        this.containerBoundsState = mutableState;
        this.visibleState = mutableState2;
    }

    /**
     * When the bits of the second argument tested here equal 2 and the composer allows skipping,
     * the whole body is skipped and the previously composed row is kept.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The alpha is read through an accessor on the scroll offset state.
            Modifier modifier = androidx.compose.ui.draw.AlphaKt.alpha(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), HorizontalScrollKt._access$InnerHorizontalScroll$lambda$4(this.scrollOffset));
            HorizontalScrollBlockViewBlueprint.Content content = this.content;
            // Only top and bottom padding are applied. Horizontal padding is passed as zero, and
            // the content's values are converted to Compose dp.
            Modifier modifierPadded = androidx.compose.foundation.layout.PaddingKt.padding(modifier, 0.0f, Dp.getComposeDp_D9Ej5fM(content.getPadding().getTop_La96OBg()), 0.0f, Dp.getComposeDp_D9Ej5fM(content.getPadding().getBottom_La96OBg()));
            composer.startReplaceableGroup(-1731608571);
            Object objRememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The bounds callback is built only once and is not keyed on anything. Later
            // compositions keep the instance bound to the first bounds state they saw, even if a
            // different state object is passed in.
            if (objRememberedValue == empty) {
                objRememberedValue = new ContainerBoundsLambda(this.containerBoundsState);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function1 function1 = (Function1) objRememberedValue;
            composer.endReplaceableGroup();
            Modifier modifier_onGloballyPositioned = OnGloballyPositionedModifierKt.onGloballyPositioned(modifierPadded, function1);
            LazyListState scrollState = this.scrollState;
            composer.startReplaceableGroup(-1731608450);
            // The three change checks are ORed together, so a change in any one of them forces a
            // new item lambda. The visibility state is not among the keys.
            boolean z = composer.changed(content);
            HorizontalScrollBlockViewBlueprint blueprint = this.blueprint;
            z = z | composer.changed(blueprint);
            Function5<ViewBlueprint, Modifier, Composer, Integer, Unit> innerContent = this.innerContent;
            z = z | composer.changedInstance(innerContent);
            Object objRememberedValue2 = composer.rememberedValue();
            // A fresh item lambda is also needed when nothing has been remembered yet.
            if (z || objRememberedValue2 == empty) {
                objRememberedValue2 = new HorizontalScrollItemsLambda(content, blueprint, innerContent, this.visibleState);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function1 function12 = (Function1) objRememberedValue2;
            composer.endReplaceableGroup();
            // The scroll state is passed straight from the field and is not remembered here, so
            // the caller owns its lifetime.
            LazyDslKt.LazyRow(modifier_onGloballyPositioned, scrollState, null, false, null, null, null, false, function12, composer, 0, 252);
        }
        return Unit.INSTANCE;
    }
}
