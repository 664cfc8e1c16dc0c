/*
 * Draws the horizontal sample image through the layout's access function, or ends its group early;
 * it holds no state, so only changed and composer.skipping decide which happens.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import kotlin.Unit

object HorizontalSampleImageLambda3 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // changed = 0 gives 0 and 11 = 0, so this call runs without consulting skipping.
            HorizontalItemContentLayoutKt.`_access$SampleImage`(composer, 0)
        }
        return Unit
    }
}
