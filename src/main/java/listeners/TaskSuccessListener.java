/*
 * Adapts a Kotlin one-argument function to a Play Services success listener. The function's return
 * value is dropped. A null function fails with NullPointerException only when onSuccess runs, not
 * at construction.
 */
package listeners;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes a task's success result on to the given function.
 */
public final class TaskSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final Function1 function;

    public TaskSuccessListener(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onSuccess(Object result) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(result);
    }
}
