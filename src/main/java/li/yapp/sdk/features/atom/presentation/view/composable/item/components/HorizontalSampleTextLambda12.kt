package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import cn.p_2
import dn.m_2
import h1.j_2
import om.r_2

/**
 * Horizontal sample text block. It passes 0, 20 and 54 unchanged from lambdas 2, 4, 6, 8 and 10.
 */
object HorizontalSampleTextLambda12 : m_2(2), p_2<j_2, Int, r_2> {
    override fun invoke(composer: j_2, changed: Int): r_2 {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 == 2 && composer.s()) {
            composer.w()
        } else {
            // This call is reached whenever the mask result differs from 2 or composer.s() returns
            // false.
            HorizontalItemContentLayoutKt.`_access$SampleText_i1RSzL4`(0, 20, composer, 54)
        }
        return r_2.a
    }
}
