package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import cn.p_2
import h1.j_2
import o1.b_2
import om.r_2

/** Shared composable lambda instances for the horizontal item content layout. */
internal object HorizontalItemContentLayoutSingletons {
    /**
     * Each entry wraps one block object together with its own integer. The twelve integers here
     * are all different. Because the properties are var, reassigning one replaces it for every
     * reader. Odd-numbered entries wrap image blocks and even-numbered entries wrap text blocks,
     * and every entry passes false as the third argument.
     */
    internal var lambda1: p_2<j_2, Int, r_2> =
        b_2.c(-1783134138, HorizontalSampleImageLambda1, false)

    internal var lambda2: p_2<j_2, Int, r_2> =
        b_2.c(-600901403, HorizontalSampleTextLambda2, false)

    internal var lambda3: p_2<j_2, Int, r_2> =
        b_2.c(-2146346835, HorizontalSampleImageLambda3, false)

    internal var lambda4: p_2<j_2, Int, r_2> =
        b_2.c(-996514548, HorizontalSampleTextLambda4, false)

    internal var lambda5: p_2<j_2, Int, r_2> =
        b_2.c(-456806492, HorizontalSampleImageLambda5, false)

    internal var lambda6: p_2<j_2, Int, r_2> =
        b_2.c(1254471875, HorizontalSampleTextLambda6, false)

    internal var lambda7: p_2<j_2, Int, r_2> =
        b_2.c(1935864971, HorizontalSampleImageLambda7, false)

    internal var lambda8: p_2<j_2, Int, r_2> =
        b_2.c(-104810134, HorizontalSampleTextLambda8, false)

    internal var lambda9: p_2<j_2, Int, r_2> =
        b_2.c(-1308681353, HorizontalSampleImageLambda9, false)

    internal var lambda10: p_2<j_2, Int, r_2> =
        b_2.c(-1735951082, HorizontalSampleTextLambda10, false)

    internal var lambda11: p_2<j_2, Int, r_2> =
        b_2.c(1964086494, HorizontalSampleImageLambda11, false)

    internal var lambda12: p_2<j_2, Int, r_2> =
        b_2.c(1530122813, HorizontalSampleTextLambda12, false)
}
