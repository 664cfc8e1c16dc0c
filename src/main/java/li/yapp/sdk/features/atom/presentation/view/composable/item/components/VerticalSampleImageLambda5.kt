/*
 * Vertical sample image block: when changed masked by 11 equals 2 and skipping is true it skips,
 * otherwise it draws with changed 0.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import kotlin.Unit

object VerticalSampleImageLambda5 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 == 2 && composer.skipping) {
            // For changed = 2 or 18 this is taken only while composer.skipping returns true.
            composer.skipToGroupEnd()
        } else {
            VerticalItemContentLayoutKt.`_access$SampleImage`(composer, 0)
        }
        return Unit
    }
}
