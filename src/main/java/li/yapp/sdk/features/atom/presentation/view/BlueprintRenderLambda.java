/*
 * Composable content for one blueprint. Given a blueprint, a composer and change flags, it looks
 * up the builder registered for the blueprint's class in the fragment's builders map. That builder
 * then draws the blueprint inside a box modifier and receives the fragment's view model. The
 * blueprint's change bits and the composer's skipping state decide whether the body runs at all.
 */
package li.yapp.sdk.features.atom.presentation.view;

import androidx.compose.foundation.layout.LayoutKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;

import javax.inject.Provider;

import kotlin.Unit;

public final class BlueprintRenderLambda extends Lambda implements Function3 {
    public final AtomFragment fragment;

    public BlueprintRenderLambda(AtomFragment atomFragment) {
        super(3);
        this.fragment = atomFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ViewBlueprint viewBlueprint = (ViewBlueprint) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(viewBlueprint, "it");
        // When the caller left the blueprint's bits (mask 14) clear, they are filled from
        // composer.changed: 4 if the blueprint differs from the last composition, 2 if it is the
        // same.
        if ((intValue & 14) == 0) {
            intValue |= composer.changed(viewBlueprint) ? 4 : 2;
        }
        // Flags of 18 (16 | 2, blueprint unchanged) give 18 & 91 = 18 and may skip. Flags of 20
        // (16 | 4, blueprint changed) give 16, so the body renders.
        if ((intValue & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Composer.Companion companion = Composer.Companion;
            AtomFragment atomFragment = this.fragment;
            // Renders the blueprint with the builder registered for its class, if there is one.
            Provider<ComposableBuilder> provider = atomFragment.getBuilders().get(viewBlueprint.getClass());
            ComposableBuilder composableBuilder = provider != null ? provider.get() : null;
            if (composableBuilder != null) {
                // Only the blueprint's own change bits, intValue & 14, are forwarded; the
                // remaining bits are a fixed value.
                composableBuilder.Content(viewBlueprint, LayoutKt.box(Modifier.Companion.modifier), atomFragment.getViewModel(), composer, (intValue & 14) | 560);
            }
        }
        return Unit.INSTANCE;
    }
}
