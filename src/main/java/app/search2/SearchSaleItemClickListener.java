/*
 * Handles view clicks by referencing the SearchSaleItem companion object and taking no further
 * action.
 */
package app.search2;

import android.view.View;

import li.yapp.sdk.features.valvilia.presentation.view.item.SearchSaleItem;

public final class SearchSaleItemClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchSaleItem.Companion companion = SearchSaleItem.Companion;
    }
}
