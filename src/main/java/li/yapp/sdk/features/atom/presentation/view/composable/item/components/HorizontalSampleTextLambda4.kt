package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import cn.p_2
import dn.m_2
import h1.j_2
import om.r_2

/**
 * Horizontal sample text block. Its 0, 20 pair is in the opposite order from the vertical lambdas
 * 2, 6 and 10.
 */
object HorizontalSampleTextLambda4 : m_2(2), p_2<j_2, Int, r_2> {
    override fun invoke(composer: j_2, changed: Int): r_2 {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 == 2 && composer.s()) {
            composer.w()
        } else {
            // For example, changed = 6 gives 6 and 11 = 2, so this call is skipped only when
            // composer.s() returns true.
            HorizontalItemContentLayoutKt.`_access$SampleText_i1RSzL4`(0, 20, composer, 54)
        }
        return r_2.a
    }
}
