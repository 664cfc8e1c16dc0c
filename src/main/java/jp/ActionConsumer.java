/*
 * Adapts a Kotlin Function1 to the RxJava Consumer interface, so a lambda can be passed where a
 * consumer is expected. accept hands each emitted value to the wrapped function and drops its
 * result. The classId fixed at construction selects a switch branch, and each of the three
 * branches checks that the function is non-null before invoking it with the value.
 */
package jp;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.misc.YLAmostyleUtil;

import io.reactivex.functions.Consumer;

public final class ActionConsumer implements Consumer {
    public final int classId;
    public final Function1 action;

    public ActionConsumer(int i, Function1 function) {
        this.classId = i;
        this.action = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // classId 0 and 1 have their own branches, and any other value, negative ones included,
        // takes the default branch.
        switch (this.classId) {
            case 0: {
                Function1 function = this.action;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 1: {
                Function1 function = this.action;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            default: {
                Function1 function = this.action;
                YLAmostyleUtil util = YLAmostyleUtil.INSTANCE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
        }
    }
}
