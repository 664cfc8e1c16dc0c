/*
 * A Runnable that carries a kind code and a target object. Every kind value takes the single
 * default branch, which treats the target as a YLValviLiaDetailFragment and clears its
 * isProcessing flag.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;



import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public LifecycleRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            default:
                // A target of another type throws ClassCastException, and a null target fails the
                // null check.
                YLValviLiaDetailFragment yLValviLiaDetailFragment = (YLValviLiaDetailFragment) obj;
                Intrinsics.checkNotNullParameter(yLValviLiaDetailFragment, "this$0");
                yLValviLiaDetailFragment.isProcessing = false;
                return;
        }
    }
}
