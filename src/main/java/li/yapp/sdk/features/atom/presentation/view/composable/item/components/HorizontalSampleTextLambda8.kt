/*
 * Stateless sample text block for the horizontal layout; the arguments 0, 20 and 54 are fixed
 * here, so every call passes the same arguments.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import kotlin.Unit

object HorizontalSampleTextLambda8 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // changed = 14 gives 14 and 11 = 10, not 2, so skipping is never read and this runs.
            HorizontalItemContentLayoutKt.`_access$SampleText_i1RSzL4`(0, 20, composer, 54)
        }
        return Unit
    }
}
