/*
 * Handles a tap on one option row of a select input.
 */
package app.form2.inputs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem;

public final class SelectItemClickListener implements View.OnClickListener {
    public final InputSelectComponentItem.ItemHolder holder;
    public final InputSelectComponentItem item;

    public SelectItemClickListener(InputSelectComponentItem.ItemHolder itemHolder, InputSelectComponentItem inputSelectComponentItem) {
        this.holder = itemHolder;
        this.item = inputSelectComponentItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InputSelectComponentItem.ItemHolder itemHolder = this.holder;
        Intrinsics.checkNotNullParameter(itemHolder, "this$0");
        InputSelectComponentItem inputSelectComponentItem = this.item;
        Intrinsics.checkNotNullParameter(inputSelectComponentItem, "this$1");
        // An unselected row is selected. A row that is already selected is toggled instead. Either
        // way, the id of the holder's mName view serves as the item key.
        if (!itemHolder.isSelected) {
            inputSelectComponentItem.selectItem(itemHolder.mName.getId());
        } else {
            inputSelectComponentItem.toggleItem(itemHolder.mName.getId());
        }
    }
}
