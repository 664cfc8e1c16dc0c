package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import kotlin.Unit

/**
 * Horizontal sample text block. It calls the same helper, with the same fixed arguments, as every
 * other horizontal text lambda.
 */
object HorizontalSampleTextLambda2 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // When changed = 2, this call is reached only if composer.skipping returns false.
            HorizontalItemContentLayoutKt.`_access$SampleText_i1RSzL4`(0, 20, composer, 54)
        }
        return Unit
    }
}
