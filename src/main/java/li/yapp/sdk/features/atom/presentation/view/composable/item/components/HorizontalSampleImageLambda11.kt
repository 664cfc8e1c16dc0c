package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import cn.p_2
import dn.m_2
import h1.j_2
import om.r_2

/**
 * Horizontal sample image block. Its body is identical to lambdas 1, 3, 5, 7 and 9.
 */
object HorizontalSampleImageLambda11 : m_2(2), p_2<j_2, Int, r_2> {
    override fun invoke(composer: j_2, changed: Int): r_2 {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 == 2 && composer.s()) {
            composer.w()
        } else {
            // For example, changed = 10 gives 10 and 11 = 10, which is not 2, so this call runs.
            HorizontalItemContentLayoutKt.`_access$SampleImage`(composer, 0)
        }
        return r_2.a
    }
}
