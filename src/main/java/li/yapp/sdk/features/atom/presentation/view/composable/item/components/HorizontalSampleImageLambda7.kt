/*
 * Renders the horizontal sample image when called with a composer, passing 0 as its own changed
 * value; it returns Unit whether it draws or skips.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import kotlin.Unit

object HorizontalSampleImageLambda7 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 == 2 && composer.skipping) {
            // Reached only when changed and 11 equals 2, as for changed = 2 or 6, and skipping is
            // true.
            composer.skipToGroupEnd()
        } else {
            HorizontalItemContentLayoutKt.`_access$SampleImage`(composer, 0)
        }
        return Unit
    }
}
