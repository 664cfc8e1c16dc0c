/*
 * One click-listener class serves five screen actions, picked by the int given at construction and
 * applied to the owner object. Index 0 reloads a YLBaseFragment, 1 closes a
 * YLValviLiaDescriptionFragment's description, and 2 moves focus to the year field of a date input
 * item. Index 3 forwards the click to a YLBioLikeCell, and any other value reloads a
 * YLShopFragment.
 */
package li.yapp.sdk.core.presentation.view;

import android.view.View;

import li.yapp.sdk.databinding.ItemForm2InputDateComponentBinding;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDescriptionFragment;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputDateComponentItem;
import li.yapp.sdk.features.freelayout.data.YLBioLikeCell;
import li.yapp.sdk.features.freelayout.view.YLBioViewHolder;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;

public final class ItemClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public ItemClickListener(Object obj, int i) {
        this.index = i;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        Object obj = this.owner;
        // The owner's type must match the index, or the cast throws ClassCastException when
        // clicked. Indexes of 4 or more, and negatives, all reach the shop case.
        switch (i) {
            case 0:
                YLBaseFragment yLBaseFragment = (YLBaseFragment) obj;
                YLBaseFragment.Companion baseFragmentCompanion = YLBaseFragment.Companion;
                yLBaseFragment.reloadData();
                return;
            case 1:
                YLValviLiaDescriptionFragment yLValviLiaDescriptionFragment = (YLValviLiaDescriptionFragment) obj;
                YLValviLiaDescriptionFragment.Companion companion = YLValviLiaDescriptionFragment.Companion;
                yLValviLiaDescriptionFragment.closeDescription();
                return;
            case 2:
                InputDateComponentItem inputDateComponentItem = (InputDateComponentItem) obj;
                int i2 = InputDateComponentItem.$stable;
                ItemForm2InputDateComponentBinding itemForm2InputDateComponentBinding = inputDateComponentItem.focusedBinding;
                View editText;
                // Focus moves only when the item has a focused binding with a year field. If
                // either is null, the click does nothing.
                if (itemForm2InputDateComponentBinding != null && (editText = itemForm2InputDateComponentBinding.editYear) != null) {
                    editText.requestFocus();
                    return;
                }
                return;
            case 3:
                YLBioLikeCell yLBioLikeCell = (YLBioLikeCell) obj;
                YLBioViewHolder.Companion companion2 = YLBioViewHolder.Companion;
                // The clicked View is not passed on; the cell handles the click on its own.
                yLBioLikeCell.onClick();
                return;
            default:
                YLShopFragment yLShopFragment = (YLShopFragment) obj;
                YLShopFragment.Companion companion3 = YLShopFragment.Companion;
                yLShopFragment.reloadData();
                return;
        }
    }
}
