package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import cn.p_2
import dn.m_2
import h1.j_2
import om.r_2

/**
 * Horizontal sample text block. It uses the same fixed arguments as every other horizontal text
 * lambda.
 */
object HorizontalSampleTextLambda6 : m_2(2), p_2<j_2, Int, r_2> {
    override fun invoke(composer: j_2, changed: Int): r_2 {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 == 2 && composer.s()) {
            composer.w()
        } else {
            // Both branches fall through to the return of r_2.a, so a skipped block and a drawn
            // block look the same to the caller.
            HorizontalItemContentLayoutKt.`_access$SampleText_i1RSzL4`(0, 20, composer, 54)
        }
        return r_2.a
    }
}
