/*
 * A function that maps every integer to the constant captured at construction. The boxed overload
 * casts its argument to Number, calls the int overload and boxes the result, so one built with 3
 * returns Integer 3 when given 0.
 */
package li.yapp.sdk.features.music.presentation.view.composable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConstantIntProvider extends Lambda implements Function1 {
    public final int $value;

    public ConstantIntProvider(int i) {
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
