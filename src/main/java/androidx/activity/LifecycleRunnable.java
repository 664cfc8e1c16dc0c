package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import camera2.CameraStateMachine;

import camerax.DelayedTask;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDetailFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects the action and the type of target, as in RunnableDispatcher.
 */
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
            case 0:
                ActivityTask.execute((ActivityTask) obj);
                return;
            case 1:
                ((CameraStateMachine.ReopenTask) obj).execute();
                return;
            case 2:
                ((DelayedTask) obj).run();
                return;
            case 3:
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) obj;
                ProcessLifecycleOwner instance = ProcessLifecycleOwner.newInstance;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                int i2 = owner.resumedCounter;
                LifecycleRegistry registry = owner.registry;
                // Pause is sent only when no activity is resumed; stop additionally needs none
                // started and a pause already sent, so stop never comes before pause.
                if (i2 == 0) {
                    owner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.stopSent = true;
                    return;
                }
                return;
            case 4:
                // Target must be null, and the step always ends in a throw.
                ActivityUtils.checkNullCast(obj);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            default:
                YLValviLiaDetailFragment yLValviLiaDetailFragment = (YLValviLiaDetailFragment) obj;
                Intrinsics.checkNotNullParameter(yLValviLiaDetailFragment, "this$0");
                yLValviLiaDetailFragment.isProcessing = false;
                return;
        }
    }
}
