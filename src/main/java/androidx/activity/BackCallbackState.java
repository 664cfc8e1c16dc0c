/*
 * Holds state for back callbacks: a callback list, a cancelled flag, a lock object, and the action
 * run on back, here an invoker of the activity's fully-drawn report. The executor is only
 * null-checked and is not stored.
 */
package androidx.activity;

import functions.StopCallback;

import java.util.ArrayList;

import lang.UnitValue;

import runtime.Intrinsics;

public final class BackCallbackState {
    public final ArrayList callbacks = new ArrayList();
    public boolean cancelled;
    public final StopCallback<UnitValue> onBackInvoked;
    public final Object lock;

    public BackCallbackState(ComponentActivity.ReportFullyDrawnExecutor executor, ComponentActivityInvoker onBackInvoked) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.onBackInvoked = onBackInvoked;
        this.lock = new Object();
    }
}
