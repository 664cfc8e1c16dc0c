/*
 * A one-argument function that ignores its integer input and returns the value captured at
 * construction. The boxed invoke unboxes the Number argument and boxes the result, so one built
 * with 5 returns Integer 5 for any input.
 */
package li.yapp.sdk.features.music.presentation.view.composable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConstantIntLambda extends Lambda implements Function1 {
    public final int $value;

    public ConstantIntLambda(int i) {
        super(1);
        $value = i;
    }

    public final int invoke(int it) {
        return $value;
    }

    @Override
    public final Object invoke(Object p1) {
        return Integer.valueOf(invoke(((Number) p1).intValue()));
    }
}
