/*
 * One click listener shared by several screens: type picks the action and target holds the object
 * it acts on, cast to the class that action expects. Types 0, 1 and the default finish an
 * activity, type 2 steps an image pager back, type 3 forwards to an item's callback, and type 4
 * moves focus within a date input.
 */
package li.yapp.sdk.core.presentation.view;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import li.yapp.sdk.core.presentation.extension.ContextExtKt;
import li.yapp.sdk.databinding.ContentValviliaDetailImageBinding;
import li.yapp.sdk.databinding.ItemForm2InputDateComponentBinding;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreBaseFragment;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDetailFragment;
import li.yapp.sdk.features.valvilia.presentation.view.item.SearchSortItem;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputDateComponentItem;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Any value outside 0 to 4 falls to the default branch, which treats target as a
     * FragmentActivity.
     */
    public final int type;
    public final Object target;

    /**
     * Arguments come target first, then type; a target that does not match its type's class throws
     * ClassCastException only when clicked, not here.
     */
    public ViewClickHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    // The type selects which of the shared click actions runs on the target.
    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0: {
                YLFragmentBaseActivity activity = (YLFragmentBaseActivity) obj;
                YLFragmentBaseActivity.Companion companion = YLFragmentBaseActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The host activity is looked up through ContextExtKt.getActivity and finished
                // only when one is found.
                Activity hostActivity = ContextExtKt.getActivity(activity);
                if (hostActivity != null) {
                    hostActivity.finish();
                }
                return;
            }
            case 1: {
                Fragment fragment = (YLARCoreBaseFragment) obj;
                YLARCoreBaseFragment.Companion companion = YLARCoreBaseFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A fragment not attached to an activity yields null here, so the click then does
                // nothing.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 2: {
                ContentValviliaDetailImageBinding binding = (ContentValviliaDetailImageBinding) obj;
                YLValviLiaDetailFragment.Companion companion = YLValviLiaDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(binding, "$imageBinding");
                ViewPager imagePager = binding.imagePager;
                // Moves one page back, for example from page 3 to page 2; on the first page the
                // requested index is -1.
                imagePager.setCurrentItem(imagePager.getCurrentItem() - 1);
                return;
            }
            case 3: {
                SearchSortItem item = (SearchSortItem) obj;
                SearchSortItem.Companion companion = SearchSortItem.Companion;
                Intrinsics.checkNotNullParameter(item, "this$0");
                // Runs the item's stored no-argument click callback.
                item.getOnClick().invoke();
                return;
            }
            case 4: {
                InputDateComponentItem item = (InputDateComponentItem) obj;
                int stable = InputDateComponentItem.$stable;
                Intrinsics.checkNotNullParameter(item, "this$0");
                ItemForm2InputDateComponentBinding binding = item.focusedBinding;
                // With no focused binding the click is ignored; otherwise focus moves to the month
                // field.
                if (binding != null) {
                    View editMonth = binding.editMonth;
                    if (editMonth != null) {
                        editMonth.requestFocus();
                    }
                }
                return;
            }
            default: {
                // Unlike the first two cases, the activity is finished directly with no lookup.
                Activity activity = (FragmentActivity) obj;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                activity.finish();
                return;
            }
        }
    }
}
