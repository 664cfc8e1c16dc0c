/*
 * Opens or closes the selection bottom sheet as a select input gains or loses focus. On gain, it
 * picks group names and adapters from the group style. It then waits for the soft keyboard to
 * close before asking the view model to show the sheet. On loss, the sheet is hidden and the view
 * model is told the component lost focus.
 */
package app.form2.inputs;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ConcatAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import li.yapp.sdk.core.presentation.extension.ActivitySoftkeyboardExtKt;
import li.yapp.sdk.core.presentation.extension.ContextExtKt;
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class SelectComponentFocusListener implements View.OnFocusChangeListener {
    public final InputSelectComponentItem item;

    public SelectComponentFocusListener(InputSelectComponentItem inputSelectComponentItem) {
        this.item = inputSelectComponentItem;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = InputSelectComponentItem.$stable;
        InputSelectComponentItem inputSelectComponentItem = this.item;
        Intrinsics.checkNotNullParameter(inputSelectComponentItem, "this$0");
        SelectComponentInfo componentInfo = inputSelectComponentItem.getComponentInfo();
        if (z) {
            ViewDataBinding viewDataBinding = inputSelectComponentItem.binding;
            View root;
            Context context = null;
            // Without a binding, its root or a context, gaining focus shows nothing.
            if (viewDataBinding != null && (root = viewDataBinding.getRoot()) != null) {
                context = root.getContext();
            }
            if (context != null) {
                // Both holders start as an empty list, so a style ordinal other than 0, 1 or 2
                // leaves the sheet with no group names and no adapters.
                Ref.ObjectRef objectRef = new Ref.ObjectRef();
                EmptyList emptyList = EmptyList.INSTANCE;
                objectRef.element = emptyList;
                Ref.ObjectRef objectRef2 = new Ref.ObjectRef();
                objectRef2.element = emptyList;
                SelectComponentInfo.GroupStyle groupStyle = componentInfo.getGroupStyle();
                // The branches depend on enum declaration order, so reordering the group style
                // constants changes which branch runs.
                int i2 = groupStyle.ordinal();
                ArrayList arrayList = inputSelectComponentItem.items;
                // Ordinal 0 lists each group's name in order and passes the item list itself as
                // the adapter list, one entry per group.
                if (i2 == 0) {
                    Iterable<SelectComponentInfo.ItemGroup> itemGroups = (Iterable) componentInfo.getItemGroups();
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(itemGroups, 10));
                    for (SelectComponentInfo.ItemGroup itemGroup : itemGroups) {
                        arrayList2.add(itemGroup.getName());
                    }
                    objectRef.element = arrayList2;
                    objectRef2.element = arrayList;
                } else if (i2 == 1) {
                    objectRef.element = emptyList;
                    objectRef2.element = CollectionsKt.listOf(new ConcatAdapter(CollectionsKt.toList(arrayList)));
                } else if (i2 == 2) {
                    objectRef.element = emptyList;
                    objectRef2.element = CollectionsKt.listOf(new ConcatAdapter(CollectionsKt.toList(arrayList)));
                }
                // If the context has no activity, no sheet is shown.
                Activity activity = ContextExtKt.getActivity(context);
                if (activity != null) {
                    ActivitySoftkeyboardExtKt.doOnSoftKeyboardClosed(activity, new ShowBottomSheetLambda(inputSelectComponentItem, objectRef, objectRef2));
                }
            }
        } else {
            // The sheet is hidden before the lost-focus notice is sent.
            Form2ViewModel viewModel = inputSelectComponentItem.viewModel;
            viewModel.hideBottomSheet();
            viewModel.onComponentLostFocus(componentInfo);
        }
    }
}
