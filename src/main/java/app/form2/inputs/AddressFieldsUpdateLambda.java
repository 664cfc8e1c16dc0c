/*
 * Copies an address lookup result into the address form's sub-items and then moves focus. The
 * prefecture selections, city text and up to three address lines are each applied only when
 * present and non-empty, and only when the matching item exists. Every text item that is filled
 * becomes the new focus candidate, so focus lands after the last field written.
 */
package app.form2.inputs;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo;
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputAddressComponentItem;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem;

public final class AddressFieldsUpdateLambda extends Lambda implements Function1 {
    public final InputAddressComponentItem this$0;

    public AddressFieldsUpdateLambda(InputAddressComponentItem inputAddressComponentItem) {
        super(1);
        this.this$0 = inputAddressComponentItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        InputTextComponentItem focusItem;
        String value;
        InputTextComponentInfo address1FieldInfo;
        InputTextComponentInfo address2FieldInfo;
        String value3;
        String value4;
        InputAddressComponentInfo inputAddressComponentInfo = (InputAddressComponentInfo) obj;
        Intrinsics.checkNotNullParameter(inputAddressComponentInfo, "it");
        // Focus defaults to the city item even if the city text is not updated below. When nothing
        // is filled, focus still goes to the city item when it exists.
        focusItem = this.this$0.cityItem;
        // Selections are applied only when non-empty, so an empty result never clears a prefecture
        // already chosen. The prefecture item is never a focus candidate.
        List<String> selectionIds = inputAddressComponentInfo.getPrefectureFieldInfo().getSelectionIds();
        if (!((Collection) selectionIds).isEmpty()) {
            InputSelectComponentItem inputSelectComponentItem = this.this$0.prefectureItem;
            if (inputSelectComponentItem != null) {
                inputSelectComponentItem.updateSelections(selectionIds);
            }
        }
        value = inputAddressComponentInfo.getCityFieldInfo().getValue();
        // The city value is used without a null check, unlike the address lines below, so it must
        // be non-null.
        if ((value.length() <= 0 ? 0 : 1) != 0) {
            InputTextComponentItem inputTextComponentItem = this.this$0.cityItem;
            if (inputTextComponentItem != null) {
                inputTextComponentItem.updateText(value);
                focusItem = inputTextComponentItem;
            }
        }
        address1FieldInfo = inputAddressComponentInfo.getAddress1FieldInfo();
        if (address1FieldInfo != null) {
            value4 = address1FieldInfo.getValue();
            if (value4 != null && (value4.length() <= 0 ? 0 : 1) != 0) {
                InputTextComponentItem inputTextComponentItem2 = this.this$0.address1Item;
                if (inputTextComponentItem2 != null) {
                    inputTextComponentItem2.updateText(value4);
                    focusItem = inputTextComponentItem2;
                }
            }
        }
        address2FieldInfo = inputAddressComponentInfo.getAddress2FieldInfo();
        if (address2FieldInfo != null) {
            value3 = address2FieldInfo.getValue();
            if (value3 != null && (value3.length() <= 0 ? 0 : 1) != 0) {
                InputTextComponentItem inputTextComponentItem3 = this.this$0.address2Item;
                if (inputTextComponentItem3 != null) {
                    inputTextComponentItem3.updateText(value3);
                    focusItem = inputTextComponentItem3;
                }
            }
        }
        InputTextComponentInfo address3FieldInfo = inputAddressComponentInfo.getAddress3FieldInfo();
        if (address3FieldInfo != null) {
            String value5 = address3FieldInfo.getValue();
            if (value5 != null && (value5.length() <= 0 ? 0 : 1) != 0) {
                InputTextComponentItem inputTextComponentItem4 = this.this$0.address3Item;
                if (inputTextComponentItem4 != null) {
                    inputTextComponentItem4.updateText(value5);
                    focusItem = inputTextComponentItem4;
                }
            }
        }
        // Focus the last filled item itself when it cannot pass focus on.
        if (focusItem != null && !focusItem.requestNextFocus()) {
            focusItem.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
