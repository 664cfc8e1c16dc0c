package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import kotlin.Unit

/**
 * Horizontal sample text block. Its 0, 20 pair is in the opposite order from the vertical lambdas
 * 2, 6 and 10.
 */
object HorizontalSampleTextLambda4 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // For example, changed = 6 gives 6 and 11 = 2, so this call is skipped only when
            // composer.skipping returns true.
            HorizontalItemContentLayoutKt.`_access$SampleText_i1RSzL4`(0, 20, composer, 54)
        }
        return Unit
    }
}
