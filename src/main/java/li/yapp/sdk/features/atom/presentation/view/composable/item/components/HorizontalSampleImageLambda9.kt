package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import kotlin.Unit

/**
 * Horizontal sample image block. It is identical to the other odd-numbered horizontal lambdas.
 */
object HorizontalSampleImageLambda9 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Because composer.skipping is called second, it is never consulted when the mask result
            // differs from 2.
            HorizontalItemContentLayoutKt.`_access$SampleImage`(composer, 0)
        }
        return Unit
    }
}
