/*
 * Deferred action that asks the view model to show the selection bottom sheet. It uses the group
 * names and adapters prepared by the focus listener.
 */
package app.form2.inputs;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

public final class ShowBottomSheetLambda extends Lambda implements Function0 {
    public final Ref.ObjectRef<List<String>> $groupNames;
    public final Ref.ObjectRef<List<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>>> $adapters;
    public final InputSelectComponentItem this$0;

    public ShowBottomSheetLambda(InputSelectComponentItem inputSelectComponentItem, Ref.ObjectRef<List<String>> groupNamesRef, Ref.ObjectRef<List<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>>> adaptersRef) {
        super(0);
        this.this$0 = inputSelectComponentItem;
        this.$groupNames = groupNamesRef;
        this.$adapters = adaptersRef;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InputSelectComponentItem inputSelectComponentItem = this.this$0;
        Form2ViewModel form2ViewModel = inputSelectComponentItem.viewModel;
        // Both holders are read when this runs, not when it was built, so it sees whatever lists
        // were last placed in them.
        List<String> list = this.$groupNames.element;
        List<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> list2 = this.$adapters.element;
        boolean multipleSelection = inputSelectComponentItem.getComponentInfo().getMultipleSelection();
        // The multiple-selection flag and the bottom sheet appearance come from the component info
        // at call time. The item's action channel is passed so the sheet can report back.
        form2ViewModel.showBottomSheet(list, list2, multipleSelection, inputSelectComponentItem.getComponentInfo().getAppearance().getBottomSheet(), null, inputSelectComponentItem.bottomSheetActionChannel);
        return Unit.INSTANCE;
    }
}
