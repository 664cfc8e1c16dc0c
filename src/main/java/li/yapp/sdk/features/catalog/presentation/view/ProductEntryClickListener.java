/*
 * On click, redirects from the product fragment to the given catalog entry. It attaches the
 * adapter's list of entries as JSON under "list_items" and the fragment's navigation title under
 * "NAVIGATION_TITLE".
 */
package li.yapp.sdk.features.catalog.presentation.view;

import android.view.View;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.List;

import li.yapp.sdk.core.util.YLGsonUtil;
import li.yapp.sdk.features.catalog.data.api.CatalogJSON;
import li.yapp.sdk.model.YLRedirectConfig;

public final class ProductEntryClickListener implements View.OnClickListener {
    public final YLProductFragment.MyAdapter adapter;
    public final CatalogJSON.Entry entry;
    public final YLProductFragment fragment;

    public ProductEntryClickListener(YLProductFragment.MyAdapter myAdapter, CatalogJSON.Entry entry, YLProductFragment yLProductFragment) {
        this.adapter = myAdapter;
        this.entry = entry;
        this.fragment = yLProductFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        YLRedirectConfig.Builder builder = YLRedirectConfig.Companion.from(this.fragment).entry(this.entry);
        Gson gson = YLGsonUtil.gson();
        // Read at click time, so the bundle reflects the adapter's contents at that moment, not
        // when the listener was created.
        List<CatalogJSON.Entry> listItems = this.adapter.getListItems();
        // Serialize through New Relic's instrumentation when available
        builder.putBundle("list_items",
                !(gson instanceof Gson) ? gson.i(listItems) : GsonInstrumentation.toJson(gson, listItems))
                .putBundle("NAVIGATION_TITLE", this.fragment.getNavigationTitle()).redirect();
    }
}
