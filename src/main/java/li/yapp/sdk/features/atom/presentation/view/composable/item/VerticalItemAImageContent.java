/*
 * Draws the image of a vertical item at full available width, using the URI, appearance and margin
 * held by the captured blueprint. Each invoke either skips, as allowed by the change mask and
 * composer, or emits one AtomImage.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.Modifier;

import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;

/**
 * Image content of a Vertical Item A.
 */
public final class VerticalItemAImageContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    /**
     * Fixed at construction and read only when the image is composed.
     */
    public final VerticalItemAViewBlueprint blueprint;

    public VerticalItemAImageContent(VerticalItemAViewBlueprint verticalItemABlueprint) {
        super(2);
        this.blueprint = verticalItemABlueprint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();

        // For example, masks of 2 or 6 give 2 under 0xb and skip if permitted; 3 gives 3 and
        // redraws the image.
        if ((intValue & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier imageModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            VerticalItemAViewBlueprint verticalItemABlueprint = this.blueprint;
            AtomImageKt.AtomImage(imageModifier, verticalItemABlueprint.getImageUri(), verticalItemABlueprint.getImageAppearance(), verticalItemABlueprint.getImageViewMargin(), null, composer, 70, 16);
        }
        return kotlin.Unit.INSTANCE;
    }
}
