/*
 * Draws a horizontal-scroll block's content slot in Compose. With content present, it renders the
 * inner horizontal scroll using the captured blueprint and item builder. With null content, it
 * renders an empty box whose aspect ratio comes from the blueprint's item width fraction hint. The
 * skip decision merges the caller's change bits with the composer's own comparison of content.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;

public final class HorizontalScrollBlockContentLambda extends Lambda implements Function3 {
    public final HorizontalScrollBlockViewBlueprint $blueprint;
    public final Function4<ViewBlueprint, androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Integer, kotlin.Unit> $contentBuilder;

    public HorizontalScrollBlockContentLambda(HorizontalScrollBlockViewBlueprint horizontalScrollBlockViewBlueprint, Function4<? super ViewBlueprint, ? super androidx.compose.ui.Modifier, ? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> contentBuilder) {
        super(3);
        this.$blueprint = horizontalScrollBlockViewBlueprint;
        this.$contentBuilder = (Function4<ViewBlueprint, androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) contentBuilder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return invoke((HorizontalScrollBlockViewBlueprint.Content) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
    }

    public final kotlin.Unit invoke(HorizontalScrollBlockViewBlueprint.Content content, androidx.compose.runtime.Composer composer, int changed) {
        int dirty;
        // When the bits under 14 are zero, the caller gave no hint for content, so the composer
        // compares it, marking 4 for changed and 2 for the same. Skipping then needs exactly 18
        // under mask 91: changed 16 with equal content gives 18, while changed 0 gives 2 and
        // composes.
        if ((changed & 14) == 0) {
            dirty = (composer.changed(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skip when nothing changed and the composer allows skipping
        if ((dirty & 91) != 18 || !composer.getSkipping()) {
            HorizontalScrollBlockViewBlueprint horizontalScrollBlockViewBlueprint = this.$blueprint;
            if (content != null) {
                // Separate keys for the two branches keep the content and placeholder slot tables
                // apart when content appears or disappears.
                composer.startReplaceableGroup(-1117065527);
                // Shifting by 3 and masking with 112 relays content's change bits to the inner
                // call's second slot, for example 2 becomes 16.
                HorizontalScrollKt._access$InnerHorizontalScroll(horizontalScrollBlockViewBlueprint, content, this.$contentBuilder, composer, (dirty << 3) & 112);
                composer.endReplaceableGroup();
            } else {
                // Empty box that keeps the expected item size while there is no content
                composer.startReplaceableGroup(-1117065299);
                // Ratio is width over height, so a hint of 0.25 yields ratio 4.
                androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(androidx.compose.ui.Modifier.Companion, 1.0f / horizontalScrollBlockViewBlueprint.getItemWidthFractionHint(), false), composer, 0);
                composer.endReplaceableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
