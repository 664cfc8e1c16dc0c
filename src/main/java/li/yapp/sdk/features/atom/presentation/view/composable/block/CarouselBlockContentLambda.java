/*
 * Draws a carousel block's content slot in Compose. With content present, it renders the inner
 * carousel from the captured blueprint and item builder. With null content, it renders an empty
 * box sized from the blueprint. Whether the call is skipped depends on the caller's change bits
 * merged with the composer's own check of content.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint;

public final class CarouselBlockContentLambda extends Lambda implements Function3 {
    public final CarouselBlockViewBlueprint $blueprint;
    public final Function4<ViewBlueprint, androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Integer, kotlin.Unit> $contentBuilder;

    public CarouselBlockContentLambda(CarouselBlockViewBlueprint carouselBlockViewBlueprint, Function4<? super ViewBlueprint, ? super androidx.compose.ui.Modifier, ? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> contentBuilder) {
        super(3);
        this.$blueprint = carouselBlockViewBlueprint;
        this.$contentBuilder = (Function4<ViewBlueprint, androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) contentBuilder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return invoke((CarouselBlockViewBlueprint.Content) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
    }

    public final kotlin.Unit invoke(CarouselBlockViewBlueprint.Content content, androidx.compose.runtime.Composer composer, int changed) {
        int dirty;
        // When the bits under mask 14 are zero, the composer compares content itself, adding 4 if
        // it differs and 2 if it matches. A skip needs exactly 18 under mask 91: changed 16 with
        // matching content gives 18 and skips when allowed, while changed 0 gives 2 and always
        // composes.
        if ((changed & 14) == 0) {
            dirty = (composer.changed(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skip when nothing changed and the composer allows skipping
        if ((dirty & 91) != 18 || !composer.getSkipping()) {
            CarouselBlockViewBlueprint carouselBlockViewBlueprint = this.$blueprint;
            if (content != null) {
                // Each branch uses its own group key, so moving between content and placeholder
                // replaces the other branch's slots instead of reusing them.
                composer.startReplaceableGroup(1883645653);
                // Shifting by 3 and masking with 112 moves content's change bits into the inner
                // call's second parameter slot; dirty 4 becomes 32.
                CarouselKt._access$InnerCarousel(carouselBlockViewBlueprint, content, this.$contentBuilder, composer, (dirty << 3) & 112);
                composer.endReplaceableGroup();
            } else {
                // Empty box that keeps the expected item size while there is no content
                composer.startReplaceableGroup(1883645873);
                // Aspect ratio is width over height, so a width fraction hint of 0.5 gives ratio
                // 2, a box twice as wide as tall.
                androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(androidx.compose.ui.Modifier.Companion, 1.0f / carouselBlockViewBlueprint.getItemWidthFractionHint(), false), composer, 0);
                composer.endReplaceableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
