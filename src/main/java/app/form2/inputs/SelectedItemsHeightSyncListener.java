/*
 * Keeps the selected-items view at least as tall as the edit text on every global layout pass.
 */
package app.form2.inputs;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.databinding.ItemForm2SelectorComponentBinding;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputAddressComponentItem;

public final class SelectedItemsHeightSyncListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ItemForm2SelectorComponentBinding $binding;
    public final View $it;

    public SelectedItemsHeightSyncListener(ItemForm2SelectorComponentBinding itemForm2SelectorComponentBinding, EditText editText) {
        this.$binding = itemForm2SelectorComponentBinding;
        this.$it = editText;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int i = InputAddressComponentItem.$stable;
        ItemForm2SelectorComponentBinding itemForm2SelectorComponentBinding = this.$binding;
        Intrinsics.checkNotNullParameter(itemForm2SelectorComponentBinding, "$binding");
        View view = this.$it;
        Intrinsics.checkNotNullParameter(view, "$it");
        // The minimum height is set only when it differs. Setting a minimum height requests a new
        // layout, so writing it on every pass would trigger layout after layout.
        if (itemForm2SelectorComponentBinding.selectedItems.getMinimumHeight() != view.getHeight()) {
            itemForm2SelectorComponentBinding.selectedItems.setMinimumHeight(view.getHeight());
        }
    }
}
