/*
 * Renders the vertical sample text with 0 then 20 as its first arguments and 54 as the last, or
 * skips to the group end when allowed.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import kotlin.Unit

object VerticalSampleTextLambda4 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 == 2 && composer.skipping) {
            // Taken for changed = 6, since 6 and 11 = 2, once composer.skipping is true.
            composer.skipToGroupEnd()
        } else {
            VerticalItemContentLayoutKt.`_access$SampleText_i1RSzL4`(0, 20, composer, 54)
        }
        return Unit
    }
}
