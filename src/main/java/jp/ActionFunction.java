package jp;

import cn.Function1;

import dn.Intrinsics;

import hl.o_2;

import li.yapp.sdk.model.YLAdIDManager;

import ll.Function;

/**
 * Adapts a Function1 to ll.Function, choosing the path by classId.
 */
public final class ActionFunction implements Function {
    public final int classId;
    public final Function1 action;

    public ActionFunction(int i, Function1 function) {
        this.classId = i;
        this.action = function;
    }

    @Override // ll.Function
    public final Object apply(Object obj) {
        switch (this.classId) {
            // Case 0 casts the result to o_2, so a wrapped function returning another type fails
            // here with ClassCastException.
            case 0:
                Function1 function = this.action;
                Intrinsics.f(function, "$tmp0");
                Intrinsics.f(obj, "p0");
                return (o_2) function.invoke(obj);
            // Any classId other than 0 hands both action and argument to
            // YLAdIDManager.invokeAction.
            default:
                return YLAdIDManager.invokeAction(this.action, obj);
        }
    }
}
