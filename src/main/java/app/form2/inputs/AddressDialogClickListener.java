/*
 * Dialog button listener that passes the captured address info to a confirm callback.
 */
package app.form2.inputs;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo;

public final class AddressDialogClickListener implements DialogInterface.OnClickListener {
    public final InputAddressComponentInfo $info;
    public final Function1 $onConfirm;

    public AddressDialogClickListener(Function1 function1, InputAddressComponentInfo inputAddressComponentInfo) {
        this.$onConfirm = function1;
        this.$info = inputAddressComponentInfo;
    }

    /**
     * The button index is ignored, so any button this listener is set on confirms with the same
     * info.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.$onConfirm.invoke(this.$info);
    }
}
