/*
 * Starts an address lookup when the address input loses focus after its value changed.
 */
package app.form2.inputs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.form2.presentation.view.item.input.InputAddressComponentItem;

public final class AddressFocusListener implements View.OnFocusChangeListener {
    public final InputAddressComponentItem this$0;

    public AddressFocusListener(InputAddressComponentItem inputAddressComponentItem) {
        this.this$0 = inputAddressComponentItem;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = InputAddressComponentItem.$stable;
        InputAddressComponentItem inputAddressComponentItem = this.this$0;
        Intrinsics.checkNotNullParameter(inputAddressComponentItem, "this$0");
        // Gaining focus, or losing it with no pending change, does nothing.
        if (z || !inputAddressComponentItem.valueChanged) {
            return;
        }
        AddressFieldsUpdateLambda addressFieldsUpdateLambda = new AddressFieldsUpdateLambda(inputAddressComponentItem);
        // The item itself serves as the coroutine scope. The lookup receives the current address
        // info and the update lambda that writes results back into the sub-items.
        kotlinx.coroutines.BuildersKt.launch(inputAddressComponentItem, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddressAutoFillCoroutine(inputAddressComponentItem, inputAddressComponentItem.addressInfo, addressFieldsUpdateLambda, null));
        // The flag is cleared as soon as the coroutine is launched, not when it finishes. Another
        // focus loss before a new edit therefore starts no second lookup.
        inputAddressComponentItem.valueChanged = false;
    }
}
