/*
 * Vertical sample text singleton passing 20, 0, the composer and 54; it keeps no state, so only
 * changed and composer.skipping decide whether it draws.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import kotlin.Unit

object VerticalSampleTextLambda6 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // changed = 14 gives 14 and 11 = 10, so the text is drawn.
            VerticalItemContentLayoutKt.`_access$SampleText_i1RSzL4`(20, 0, composer, 54)
        }
        return Unit
    }
}
