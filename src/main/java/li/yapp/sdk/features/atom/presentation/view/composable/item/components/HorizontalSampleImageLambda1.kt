package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import cn.p_2
import dn.m_2
import h1.j_2
import om.r_2

/**
 * Stateless draw block for a horizontal sample image. It always returns r_2.a, so callers get no
 * result from it.
 */
object HorizontalSampleImageLambda1 : m_2(2), p_2<j_2, Int, r_2> {
    override fun invoke(composer: j_2, changed: Int): r_2 {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 == 2 && composer.s()) {
            composer.w()
        } else {
            // This call runs unless the check above skips it. For example, changed = 3 gives 3 and
            // 11 = 3, so it draws.
            HorizontalItemContentLayoutKt.`_access$SampleImage`(composer, 0)
        }
        return r_2.a
    }
}
