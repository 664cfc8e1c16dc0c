/*
 * Forwards a click to the list item's view model, asking it to move to input for one fixed
 * component. Both the list item and the component are captured at construction, and the clicked
 * view is never read.
 */
package app.form.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo;
import li.yapp.sdk.features.form2.presentation.view.item.list.ListItem;

public final class ListItemClickListener implements View.OnClickListener {
    public final ListItem listItem;
    public final InputComponentInfo rootComponentInfo;

    public ListItemClickListener(ListItem listItem, InputComponentInfo rootComponentInfo) {
        this.listItem = listItem;
        this.rootComponentInfo = rootComponentInfo;
    }

    @Override
    public final void onClick(View view) {
        int unused = ListItem.$stable;
        ListItem listItem = this.listItem;
        // Both captured fields are null-checked here rather than in the constructor, so a null
        // only surfaces at click time as a Kotlin Intrinsics exception.
        Intrinsics.checkNotNullParameter(listItem, "this$0");
        InputComponentInfo inputComponentInfo = this.rootComponentInfo;
        Intrinsics.checkNotNullParameter(inputComponentInfo, "$rootComponentInfo");
        listItem.viewModel.moveToInput(inputComponentInfo);
    }
}
