package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import cn.p_2
import dn.m_2
import h1.j_2
import om.r_2

object VerticalSampleImageLambda3 : m_2(2), p_2<j_2, Int, r_2> {
    override fun invoke(composer: j_2, changed: Int): r_2 {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 == 2 && composer.s()) {
            composer.w()
        } else {
            // For example, changed = 2 skips this call only when composer.s() returns true.
            VerticalItemContentLayoutKt.`_access$SampleImage`(composer, 0)
        }
        return r_2.a
    }
}
