/*
 * Lets one Function1 act as both an RxJava Consumer and an RxJava Function. accept invokes it and
 * discards the result, while apply invokes it and returns the result unchanged.
 */
package functional;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ConsumerForwarder implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {

    public final Function1 block;

    public ConsumerForwarder(Function1 function) {
        this.block = function;
    }

    @Override
    public final void accept(Object obj) {
        Function1 block = this.block;
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(obj);
    }

    @Override
    public final Object apply(Object obj) {
        Function1 block = this.block;
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        // Only apply rejects a null item; accept passes a null item straight to the function.
        Intrinsics.checkNotNullParameter(obj, "p0");
        return block.invoke(obj);
    }
}
