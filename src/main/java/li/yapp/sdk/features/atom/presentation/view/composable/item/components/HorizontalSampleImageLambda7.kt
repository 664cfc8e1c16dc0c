package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import cn.p_2
import dn.m_2
import h1.j_2
import om.r_2

/**
 * Horizontal sample image block. It is identical to lambdas 1, 3, 5, 9 and 11.
 */
object HorizontalSampleImageLambda7 : m_2(2), p_2<j_2, Int, r_2> {
    override fun invoke(composer: j_2, changed: Int): r_2 {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 == 2 && composer.s()) {
            composer.w()
        } else {
            // The test masks bits 0, 1 and 3. It equals 2 only when bit 1 is set and the other two
            // are clear.
            HorizontalItemContentLayoutKt.`_access$SampleImage`(composer, 0)
        }
        return r_2.a
    }
}
