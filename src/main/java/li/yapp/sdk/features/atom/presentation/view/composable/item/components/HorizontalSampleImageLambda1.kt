package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import kotlin.Unit

/**
 * Stateless draw block for a horizontal sample image. It always returns Unit, so callers get no
 * result from it.
 */
object HorizontalSampleImageLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This call runs unless the check above skips it. For example, changed = 3 gives 3 and
            // 11 = 3, so it draws.
            HorizontalItemContentLayoutKt.`_access$SampleImage`(composer, 0)
        }
        return Unit
    }
}
