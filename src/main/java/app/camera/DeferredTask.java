package app.camera;

import java.util.LinkedHashSet;
import java.util.Set;

import li.yapp.sdk.core.presentation.view.dialog.YLSlideFadeDialog;
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment;

import app.camera.k2_2;
import app.camera.r_2;
import t.s1_2$a;

/**
 * kind picks the action, and target must have the type that branch casts it to.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Set<k2_2> set;
        switch (this.kind) {
            case 0:
                ((r_2) this.target).s();
                return;
            case 1:
                set = (LinkedHashSet) this.target;
                int ignoredSessionValue = s1_2$a.b;

                // Sessions are visited in the insertion order of the LinkedHashSet, each passing
                // itself to m on its h().
                for (k2_2 synchronizedSession : set) {
                    synchronizedSession.h().m(synchronizedSession);
                }
                return;
            case 2:
                androidx.camera.core.g_2 imageAnalyzer = (androidx.camera.core.g_2) this.target;
                // Under lock x the slot z is cleared and any pending image is taken out before f
                // runs, so it is processed once and y is left empty.
                synchronized (imageAnalyzer.x) {
                    imageAnalyzer.z = null;
                    androidx.camera.core.ImageProxy pendingImage = imageAnalyzer.y;
                    if (pendingImage != null) {
                        imageAnalyzer.y = null;
                        imageAnalyzer.f(pendingImage);
                    }
                }
                return;
            case 3:
                t5.n_2 renderer = (t5.n_2) this.target;
                // Z is set before D so D sees it.
                renderer.Z = true;
                renderer.D();
                return;
            case 4:
                ((k7.t_2) this.target).m.start();
                return;
            case 5:
                androidx.room.v_2 trackingLiveData = (androidx.room.v_2) this.target;
                int ignoredTrackerValue = androidx.room.v_2.v;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingLiveData, "this$0");
                boolean hasActiveObservers = trackingLiveData.hasActiveObservers();
                // compareAndSet is evaluated first, so q flips to true even when there are no
                // active observers and nothing is scheduled; only the caller that flips it may
                // schedule t.
                if (trackingLiveData.q.compareAndSet(false, true) && hasActiveObservers) {
                    androidx.room.RoomDatabase database = trackingLiveData.l;
                    // n selects the transaction executor; otherwise the query executor runs t.
                    if (trackingLiveData.n) {
                        database.getTransactionExecutor().execute(trackingLiveData.t);
                        return;
                    } else {
                        database.getQueryExecutor().execute(trackingLiveData.t);
                        return;
                    }
                }
                return;
            case 6:
                YLSlideFadeDialog yLSlideFadeDialog = (YLSlideFadeDialog) this.target;
                YLSlideFadeDialog.Companion companion = YLSlideFadeDialog.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(yLSlideFadeDialog, "this$0");
                yLSlideFadeDialog.dismiss();
                return;
            default:
                YLStampcardFragment yLStampcardFragment = (YLStampcardFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(yLStampcardFragment, "this$0");
                yLStampcardFragment.reloadDataWithActionStamped(true);
                return;
        }
    }
}
