/*
 * Stateless singleton that renders the vertical sample image; drawing and skipping both return
 * Unit, so the caller cannot tell which happened.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import kotlin.Unit

object VerticalSampleImageLambda11 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // changed = 4 gives 4 and 11 = 0, so this call runs.
            VerticalItemContentLayoutKt.`_access$SampleImage`(composer, 0)
        }
        return Unit
    }
}
