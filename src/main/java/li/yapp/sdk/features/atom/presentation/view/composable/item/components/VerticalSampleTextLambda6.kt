package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import cn.p_2
import dn.m_2
import h1.j_2
import om.r_2

object VerticalSampleTextLambda6 : m_2(2), p_2<j_2, Int, r_2> {
    override fun invoke(composer: j_2, changed: Int): r_2 {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 == 2 && composer.s()) {
            composer.w()
        } else {
            // Arguments are 20, 0, which is the same order as vertical lambdas 2 and 10.
            VerticalItemContentLayoutKt.`_access$SampleText_i1RSzL4`(20, 0, composer, 54)
        }
        return r_2.a
    }
}
