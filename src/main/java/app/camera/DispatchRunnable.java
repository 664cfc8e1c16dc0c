package app.camera;

import android.view.View;

import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaListFragment;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaListFragment$onViewCreated$1$1;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryChildViewModel;

/**
 * One runnable class serves several unrelated callbacks. kind picks the branch and decides how
 * target and argument are cast, so they must match that kind's types or run() throws
 * ClassCastException.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int i, Object obj, Object obj2) {
    this.kind = i;
    this.target = obj;
    this.argument = obj2;
  }

    @Override
    public final void run() {

        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Kinds 3, 4, 5 and anything above 10 have no case of their own and fall into the default
        // branch, which casts target to the category view model.
        switch (kind) {
            case 0:
                ((b0.j_2) target).c((b0.l_2) argument);
                return;
            case 1:
                {
                    ((u.h_2.b_2) target).getClass();
                    throw null;
                }
            case 2:
                {
                    androidx.camera.core.k_2 value = (androidx.camera.core.k_2) target;
                    b0.u0_2.a_2 observer = (b0.u0_2.a_2) argument;
                    value.getClass();
                    observer.a(value);
                    return;
                }
            case 6:
                {
                    s5.g_2.a_2 event = (s5.g_2.a_2) target;
                    ((s5.g_2) argument).E(event.a, event.b);
                    return;
                }
            case 7:
                {
                    androidx.activity.h_2.e(target);
                    int k = z5.b_2.k;
                    throw null;
                }
            case 8:
                {
                    e6.n_2.a_2 listener = (e6.n_2.a_2) target;
                    p5.f_2 counters = (p5.f_2) argument;
                    listener.getClass();
                    int sdkInt = androidx.media3.common.util.Util.SDK_INT;
                    listener.b.n(counters);
                    return;
                }
            case 9:
                {
                    Runnable command = (Runnable) target;
                    androidx.room.z_2 executor = (androidx.room.z_2) argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(command, "$command");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executor, "this$0");
                    // If command throws, executor.a() still runs, and the exception then
                    // propagates out of run().
                    try {
                        command.run();
                    } finally {
                        // always hand over to the next queued task
                        executor.a();
                    }
                    return;
                }
            case 10:
                {
                    YLValviLiaListFragment fragment = (YLValviLiaListFragment) target;
                    YLValviLiaListFragment$onViewCreated$1$1 scrollListener = (YLValviLiaListFragment$onViewCreated$1$1) argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scrollListener, "this$1");
                    View upwardsArrow = fragment.getBinding().upwardsArrow;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upwardsArrow, "upwardsArrow");
                    // 8 is View.GONE, so the arrow also stops taking layout space. The listener's
                    // flag is cleared to match.
                    upwardsArrow.setVisibility(8);
                    scrollListener.isArrowShown = false;
                    return;
                }
            default:
                {
                    YLValviLiaCategoryChildViewModel viewModel = (YLValviLiaCategoryChildViewModel) target;
                    QueryParamInfo.SingleSelectionParam category = (QueryParamInfo.SingleSelectionParam) argument;
                    YLValviLiaCategoryChildViewModel.Companion companion = YLValviLiaCategoryChildViewModel.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "$category");
                    viewModel.callback.selectCategory(category, true);
                    return;
                }
        }
    }
}
