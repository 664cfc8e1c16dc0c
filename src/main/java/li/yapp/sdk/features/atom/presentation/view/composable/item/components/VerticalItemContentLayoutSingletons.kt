package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import cn.p_2
import h1.j_2
import o1.b_2
import om.r_2

/** Shared composable lambda instances for the vertical item content layout. */
internal object VerticalItemContentLayoutSingletons {
    /**
     * Each entry wraps one vertical block with its own distinct integer. Odd-numbered entries are
     * image blocks and even-numbered entries are text blocks. The text entries do not all share
     * one argument order: lambdas 2, 6 and 10 pass 20, 0 while lambdas 4, 8 and 12 pass 0, 20.
     * Because the properties are var, a reassignment affects every reader.
     */
    internal var lambda1: p_2<j_2, Int, r_2> =
        b_2.c(-2143552172, VerticalSampleImageLambda1, false)

    internal var lambda2: p_2<j_2, Int, r_2> =
        b_2.c(-1900015309, VerticalSampleTextLambda2, false)

    internal var lambda3: p_2<j_2, Int, r_2> =
        b_2.c(1963218238, VerticalSampleImageLambda3, false)

    internal var lambda4: p_2<j_2, Int, r_2> =
        b_2.c(-1324826369, VerticalSampleTextLambda4, false)

    internal var lambda5: p_2<j_2, Int, r_2> =
        b_2.c(-1058404814, VerticalSampleImageLambda5, false)

    internal var lambda6: p_2<j_2, Int, r_2> =
        b_2.c(91427473, VerticalSampleTextLambda6, false)

    internal var lambda7: p_2<j_2, Int, r_2> =
        b_2.c(-393193188, VerticalSampleImageLambda7, false)

    internal var lambda8: p_2<j_2, Int, r_2> =
        b_2.c(1896283229, VerticalSampleTextLambda8, false)

    internal var lambda9: p_2<j_2, Int, r_2> =
        b_2.c(765652165, VerticalSampleImageLambda9, false)

    internal var lambda10: p_2<j_2, Int, r_2> =
        b_2.c(-1275022940, VerticalSampleTextLambda10, false)

    internal var lambda11: p_2<j_2, Int, r_2> =
        b_2.c(-1565410641, VerticalSampleImageLambda11, false)

    internal var lambda12: p_2<j_2, Int, r_2> =
        b_2.c(-55388816, VerticalSampleTextLambda12, false)
}
