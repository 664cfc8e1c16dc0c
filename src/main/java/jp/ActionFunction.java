package jp;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableSource;

import li.yapp.sdk.model.YLAdIDManager;

import io.reactivex.functions.Function;

/**
 * Adapts a Function1 to io.reactivex.functions.Function, choosing the path by classId.
 */
public final class ActionFunction implements Function {
    public final int classId;
    public final Function1 action;

    public ActionFunction(int i, Function1 function) {
        this.classId = i;
        this.action = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.classId) {
            // Case 0 casts the result to ObservableSource, so a wrapped function returning another type fails
            // here with ClassCastException.
            case 0:
                Function1 function = this.action;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ObservableSource) function.invoke(obj);
            // Any classId other than 0 hands both action and argument to
            // YLAdIDManager.invokeAction.
            default:
                return YLAdIDManager.invokeAction(this.action, obj);
        }
    }
}
