/*
 * Links a compound button's checked change to one toggle of a SearchSaleItem. It updates the
 * button's shown state through the item, stores the new value on the toggle, and then passes the
 * item's whole toggle list to the item's onCheckedChange callback.
 */
package app.search2;

import android.widget.CompoundButton;

import java.util.List;

import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo;
import li.yapp.sdk.features.valvilia.presentation.view.item.SearchSaleItem;

import kotlin.jvm.internal.Intrinsics;

public final class SearchSaleItemToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SearchSaleItem item;
    public final QueryParamInfo.Toggle toggle;

    public SearchSaleItemToggleListener(SearchSaleItem searchSaleItem, QueryParamInfo.Toggle toggle) {
        this.item = searchSaleItem;
        this.toggle = toggle;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SearchSaleItem.Companion companion = SearchSaleItem.Companion;
        SearchSaleItem searchSaleItem = this.item;
        Intrinsics.checkNotNullParameter(searchSaleItem, "this$0");
        QueryParamInfo.Toggle toggle = this.toggle;
        Intrinsics.checkNotNullParameter(toggle, "$toggle");
        // A null button throws here, before any state changes.
        Intrinsics.checkNotNull(compoundButton);
        searchSaleItem.updateCheckedState(compoundButton, z);
        // The value is stored before the callback runs, so a callback that reads this toggle sees
        // the new state.
        toggle.setValue(z);
        List<QueryParamInfo.Toggle> toggles = searchSaleItem.info.getToggles();
        searchSaleItem.onCheckedChange.invoke(toggles);
    }
}
