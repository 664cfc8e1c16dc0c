package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.Unit

/** Shared composable lambda instances for the horizontal item content layout. */
@Suppress("UNCHECKED_CAST")
internal object HorizontalItemContentLayoutSingletons {
    /**
     * Each entry wraps one block object together with its own integer. The twelve integers here
     * are all different. Because the properties are var, reassigning one replaces it for every
     * reader. Odd-numbered entries wrap image blocks and even-numbered entries wrap text blocks,
     * and every entry passes false as the tracked argument.
     */
    internal var lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1783134138, false, HorizontalSampleImageLambda1) as Function2<Composer, Int, Unit>

    internal var lambda2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-600901403, false, HorizontalSampleTextLambda2) as Function2<Composer, Int, Unit>

    internal var lambda3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2146346835, false, HorizontalSampleImageLambda3) as Function2<Composer, Int, Unit>

    internal var lambda4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-996514548, false, HorizontalSampleTextLambda4) as Function2<Composer, Int, Unit>

    internal var lambda5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-456806492, false, HorizontalSampleImageLambda5) as Function2<Composer, Int, Unit>

    internal var lambda6: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1254471875, false, HorizontalSampleTextLambda6) as Function2<Composer, Int, Unit>

    internal var lambda7: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1935864971, false, HorizontalSampleImageLambda7) as Function2<Composer, Int, Unit>

    internal var lambda8: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-104810134, false, HorizontalSampleTextLambda8) as Function2<Composer, Int, Unit>

    internal var lambda9: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1308681353, false, HorizontalSampleImageLambda9) as Function2<Composer, Int, Unit>

    internal var lambda10: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1735951082, false, HorizontalSampleTextLambda10) as Function2<Composer, Int, Unit>

    internal var lambda11: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1964086494, false, HorizontalSampleImageLambda11) as Function2<Composer, Int, Unit>

    internal var lambda12: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1530122813, false, HorizontalSampleTextLambda12) as Function2<Composer, Int, Unit>
}
