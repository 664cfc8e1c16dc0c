/*
 * Refreshes the address selector's label and placeholder whenever focus moves anywhere in the view
 * tree. Whether a prefecture is selected decides if the floating label stays collapsed. Focus and
 * selection together decide if the placeholder shows, and the layout's selected state mirrors its
 * focus.
 */
package app.form2.inputs;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputAddressComponentItem;

public final class AddressFocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final FloatingLabelLayout $layout;
    public final TextView $placeholder;
    public final InputAddressComponentItem this$0;

    public AddressFocusChangeListener(InputAddressComponentItem inputAddressComponentItem, FloatingLabelLayout floatingLabelLayout, TextView textView) {
        this.this$0 = inputAddressComponentItem;
        this.$layout = floatingLabelLayout;
        this.$placeholder = textView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalFocusChangeListener
    public final void onGlobalFocusChanged(View view, View view2) {
        int i2 = InputAddressComponentItem.$stable;
        InputAddressComponentItem inputAddressComponentItem = this.this$0;
        Intrinsics.checkNotNullParameter(inputAddressComponentItem, "this$0");
        FloatingLabelLayout floatingLabelLayout = this.$layout;
        Intrinsics.checkNotNullParameter(floatingLabelLayout, "$this_apply");
        TextView textView = this.$placeholder;
        Intrinsics.checkNotNullParameter(textView, "$placeholder");
        // Any non-empty list of prefecture selection ids counts as having a value.
        boolean z = !((Collection) inputAddressComponentItem.addressInfo.getPrefectureFieldInfo().getSelectionIds()).isEmpty();
        // The value comes from the selection check, not from focus.
        floatingLabelLayout.setLockCollapsed(z);
        // The placeholder is shown only while the layout is focused and nothing is selected.
        textView.setVisibility((!floatingLabelLayout.hasFocus() || z ? 0 : 1) == 0 ? 8 : 0);
        // This must follow the visibility update, which already reads the same focus value.
        // Example: focused with no selection gives a visible placeholder and a selected layout;
        // unfocused gives a hidden placeholder and an unselected layout.
        floatingLabelLayout.setSelected(floatingLabelLayout.hasFocus());
    }
}
