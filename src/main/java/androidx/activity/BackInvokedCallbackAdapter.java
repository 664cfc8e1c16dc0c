/*
 * Adapts a StopCallback to the platform OnBackInvokedCallback, so each back-invoked event runs the
 * wrapped callback once. The field is null-checked on every call, so a null callback fails only
 * when back is invoked.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import functions.StopCallback;

import runtime.Intrinsics;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final StopCallback onBackInvoked;

    public BackInvokedCallbackAdapter(StopCallback onBackInvoked) {
        this.onBackInvoked = onBackInvoked;
    }

    @Override
    public final void onBackInvoked() {
        StopCallback callback = this.onBackInvoked;
        Intrinsics.checkNotNullParameter(callback, "$onBackInvoked");
        callback.invoke();
    }
}
