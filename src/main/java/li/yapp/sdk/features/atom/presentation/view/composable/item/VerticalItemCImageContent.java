/*
 * Renders one full-width AtomImage from a VerticalItemCViewBlueprint as a Compose content lambda,
 * and skips the call when the changed flags and the composer allow it. The blueprint is fixed at
 * construction and supplies the image URI, appearance and margin.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;

public final class VerticalItemCImageContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final VerticalItemCViewBlueprint blueprint;

    public VerticalItemCImageContent(VerticalItemCViewBlueprint blueprint) {
        super(2);
        this.blueprint = blueprint;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        // Nothing changed and the composer may skip: reuse the previous output
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            // Taken when the flags mask to 2, as with 2 or 6. A flag value of 3 masks to 3, so the
            // image call runs again.
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            VerticalItemCViewBlueprint blueprint = this.blueprint;
            AtomImageKt.AtomImage(modifier, blueprint.getImageUri(), blueprint.getImageAppearance(), blueprint.getImageViewMargin(), null, composer, 70, 16);
        }
        return kotlin.Unit.INSTANCE;
    }
}
