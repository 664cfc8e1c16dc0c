/*
 * Adapts an Int callback to the untyped Function1 form. invoke unboxes the incoming Number to an
 * int, passes it to the wrapped action and returns Unit. An argument that is not a Number fails
 * with a ClassCastException.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class IntCallbackWrapper extends Lambda implements Function1 {
    public final Function1<Integer, Unit> action;

    public IntCallbackWrapper(Function1<? super Integer, Unit> function1) {
        super(1);
        this.action = (Function1<Integer, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        this.action.invoke(intValue);
        return Unit.INSTANCE;
    }
}
