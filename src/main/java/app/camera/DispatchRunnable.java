/*
 * Runs one of two UI actions chosen by kind, casting target and argument to the types that action
 * needs. Kind 10 hides a list fragment's upwards arrow and clears the arrow flag on its scroll
 * listener. Any other kind asks a category child view model's callback to select the given
 * category.
 */
package app.camera;

import android.view.View;

import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaListFragment;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryChildViewModel;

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
        // Only 10 is matched, so every other kind takes the default branch. A target or argument
        // of the wrong type there fails with ClassCastException at the casts.
        switch (kind) {
            case 10:
                {
                    YLValviLiaListFragment fragment = (YLValviLiaListFragment) target;
                    YLValviLiaListFragment.UpwardsArrowScrollListener scrollListener = (YLValviLiaListFragment.UpwardsArrowScrollListener) argument;
                    // These Kotlin null checks throw on a null target or argument before any view
                    // is touched.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scrollListener, "this$1");
                    View upwardsArrow = fragment.getBinding().upwardsArrow;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upwardsArrow, "upwardsArrow");
                    // 8 is View.GONE. Clearing isArrowShown right after keeps the listener's flag
                    // in step with what the view shows.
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
                    viewModel.getCallback().selectCategory(category, true);
                    return;
                }
        }
    }
}
