/*
 * Adapts a callback that takes a Boolean so it can be called with an Integer: the value 1 becomes
 * true, and any other number or null becomes false.
 */
package li.yapp.sdk.features.barcode.presentation.view.composable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IntToBooleanCallback extends Lambda implements Function1 {

    public final Function1<Boolean, Unit> callback;

    public IntToBooleanCallback(Function1<? super Boolean, Unit> callback) {
        super(1);
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isOne;
        Integer num = (Integer) obj;
        // A null argument counts as not 1, so the wrapped callback still runs, with false.
        if (num != null) {
            isOne = num.intValue() == 1;
        } else {
            isOne = false;
        }
        this.callback.invoke(Boolean.valueOf(isOne));
        return Unit.INSTANCE;
    }
}
