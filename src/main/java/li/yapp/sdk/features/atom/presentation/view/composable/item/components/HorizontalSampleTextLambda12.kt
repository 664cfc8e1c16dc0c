package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import kotlin.Unit

/**
 * Horizontal sample text block. It passes 0, 20 and 54 unchanged from lambdas 2, 4, 6, 8 and 10.
 */
object HorizontalSampleTextLambda12 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This call is reached whenever the mask result differs from 2 or composer.skipping returns
            // false.
            HorizontalItemContentLayoutKt.`_access$SampleText_i1RSzL4`(0, 20, composer, 54)
        }
        return Unit
    }
}
