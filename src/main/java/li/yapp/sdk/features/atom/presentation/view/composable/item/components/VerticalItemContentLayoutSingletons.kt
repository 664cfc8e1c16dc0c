/*
 * Holds the twelve shared composable blocks for the vertical item content layout, each created
 * once by composableLambdaInstance with its own distinct integer key and tracked set to false.
 * Odd-numbered entries wrap vertical image blocks and even-numbered entries wrap vertical text
 * blocks. Every property is a var, so reassigning one changes what every later reader gets.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.Unit

/** Shared composable lambda instances for the vertical item content layout. */
@Suppress("UNCHECKED_CAST")
internal object VerticalItemContentLayoutSingletons {
    /**
     * The cast to Function2 is unchecked and is silenced by the Suppress annotation on the object;
     * all twelve entries share this pattern.
     */
    internal var lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2143552172, false, VerticalSampleImageLambda1) as Function2<Composer, Int, Unit>

    /**
     * Text entries 2, 6 and 10 wrap blocks that pass 20 then 0 as their first two arguments, while
     * entries 4, 8 and 12 pass 0 then 20.
     */
    internal var lambda2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1900015309, false, VerticalSampleTextLambda2) as Function2<Composer, Int, Unit>

    internal var lambda3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1963218238, false, VerticalSampleImageLambda3) as Function2<Composer, Int, Unit>

    internal var lambda4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1324826369, false, VerticalSampleTextLambda4) as Function2<Composer, Int, Unit>

    internal var lambda5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1058404814, false, VerticalSampleImageLambda5) as Function2<Composer, Int, Unit>

    internal var lambda6: Function2<Composer, Int, Unit> =
        composableLambdaInstance(91427473, false, VerticalSampleTextLambda6) as Function2<Composer, Int, Unit>

    internal var lambda7: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-393193188, false, VerticalSampleImageLambda7) as Function2<Composer, Int, Unit>

    internal var lambda8: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1896283229, false, VerticalSampleTextLambda8) as Function2<Composer, Int, Unit>

    internal var lambda9: Function2<Composer, Int, Unit> =
        composableLambdaInstance(765652165, false, VerticalSampleImageLambda9) as Function2<Composer, Int, Unit>

    internal var lambda10: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1275022940, false, VerticalSampleTextLambda10) as Function2<Composer, Int, Unit>

    internal var lambda11: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1565410641, false, VerticalSampleImageLambda11) as Function2<Composer, Int, Unit>

    /**
     * Like entries 4 and 8, this wraps a text block that passes 0 then 20.
     */
    internal var lambda12: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-55388816, false, VerticalSampleTextLambda12) as Function2<Composer, Int, Unit>
}
