package camera;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.journeyapps.barcodescanner.a_2;

import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.core.presentation.view.YLRootFragment;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several small tasks chosen by taskType. The target is cast to whatever type that
 * case expects, so a mismatched pair throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public TaskRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        YLMainActivity yLMainActivity = null;
        switch (this.taskType) {
            case 0:
                ((ListenableFuture) target).cancel(true);
                return;
            case 2:
                ((k0.OutputSurface) target).release();
                return;
            case 3:
                // The pending callback fires at most once. Clearing the field after firing makes a
                // repeated run a no-op, and a null callback is skipped.
                l0.PendingCallbackHolder holder = (l0.PendingCallbackHolder) target;
                l0.CallbackSource.Callback callback = holder.pendingCallback;
                if (callback != null) {
                    ((l0.CallbackImpl) callback).fire();
                    holder.pendingCallback = null;
                    return;
                }
                return;
            case 4:
                v5.CodecCallback codecCallback = (v5.CodecCallback) target;
                synchronized (codecCallback.lock) {
                    if (!codecCallback.shutDown) {
                        // Each run consumes one pending flush, and runs after shutdown change
                        // nothing. The flush completes only when the count reaches exactly zero;
                        // dropping below zero records an IllegalStateException instead.
                        long remaining = codecCallback.pendingFlushCount - 1;
                        codecCallback.pendingFlushCount = remaining;
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                IllegalStateException illegalStateException = new IllegalStateException();
                                // Java monitors are reentrant, so taking the same lock again here
                                // does not block.
                                synchronized (codecCallback.lock) {
                                    codecCallback.pendingException = illegalStateException;
                                }
                            } else {
                                codecCallback.completeFlush();
                            }
                        }
                    }
                }
                return;
            case 5:
                androidx.activity.h_2.e(target);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            case 6:
                a_2.c scanCallback = (a_2.c) target;
                a_2.a(scanCallback.this$0);
                return;
            default:
                // Any taskType not listed above, including 1, lands here. It re-lays out the
                // fragment's view and, when hosted by YLMainActivity, the navigation bar
                // container; either may be absent and is then skipped.
                YLRootFragment yLRootFragment = (YLRootFragment) target;
                Intrinsics.checkNotNullParameter(yLRootFragment, "this$0");
                View view = yLRootFragment.getView();
                if (view != null) {
                    view.requestLayout();
                }
                FragmentActivity activity = yLRootFragment.getActivity();
                if (activity instanceof YLMainActivity) {
                    yLMainActivity = (YLMainActivity) activity;
                }
                if (yLMainActivity != null) {
                    View navigationBarContentContainer = yLMainActivity.getNavigationBarContentContainer();
                    if (navigationBarContentContainer != null) {
                        navigationBarContentContainer.requestLayout();
                    }
                }
                return;
        }
    }
}
