/*
 * Moves focus to the selected-items view when a touch begins on the selector.
 */
package app.form2.inputs;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.databinding.ItemForm2SelectorComponentBinding;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem;

public final class SelectorTouchListener implements View.OnTouchListener {
    public final ItemForm2SelectorComponentBinding binding;

    public SelectorTouchListener(ItemForm2SelectorComponentBinding itemForm2SelectorComponentBinding) {
        this.binding = itemForm2SelectorComponentBinding;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = InputSelectComponentItem.$stable;
        ItemForm2SelectorComponentBinding viewBinding = this.binding;
        Intrinsics.checkNotNullParameter(viewBinding, "$viewBinding");
        // Only ACTION_DOWN is handled, so a single gesture requests focus once.
        if (motionEvent.getAction() == 0) {
            viewBinding.selectedItems.requestFocus();
        }
        // Returning false leaves the touch unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }
}
