/*
 * One click listener serving two kinds of list entry, chosen by variant. For 0, the entry is a
 * catalog detail entry, the target is a YLProductDetailVerticalFragment, and the fragment's item
 * delegate is told of the click. For any other value, the entry is a stamp card entry, the target
 * is a stamp card adapter, and the click may send an analytics event and then redirects through
 * the adapter's fragment.
 */
package li.yapp.sdk.features.catalog.presentation.view;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.core.presentation.view.YLBaseFragment;
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON;
import li.yapp.sdk.features.stampcard.data.api.YLStampcardJSON;
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment;
import li.yapp.sdk.model.YLRedirectConfig;
import li.yapp.sdk.model.gson.YLAnalyticsEvent;
import li.yapp.sdk.model.gson.YLCommonEntry;

public final class EntryClickListener implements View.OnClickListener {
    // 0: product detail entry; any other value: stamp card entry
    public final int variant;
    public final YLCommonEntry entry;
    /**
     * Typed only as Object: onClick casts it to the fragment or the adapter by variant, so a
     * target that does not match the variant fails with ClassCastException.
     */
    public final Object target;

    public EntryClickListener(YLCommonEntry entry, Object target, int i) {
        this.variant = i;
        this.entry = entry;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        Object target = this.target;
        YLCommonEntry entry = this.entry;
        switch (i) {
            case 0: {
                CatalogDetailJSON.Entry detailEntry = (CatalogDetailJSON.Entry) entry;
                YLProductDetailVerticalFragment fragment = (YLProductDetailVerticalFragment) target;
                // Nothing happens if the entry is null or the fragment has no item delegate set.
                if (detailEntry != null) {
                    YLProductDetailItemDelegate delegate = fragment.itemDelegate;
                    if (delegate != null) {
                        delegate.productDetailItemDidClick(detailEntry);
                    }
                }
                break;
            }
            default: {
                YLStampcardJSON.Entry stampEntry = (YLStampcardJSON.Entry) entry;
                YLStampcardFragment.MyAdapter adapter = (YLStampcardFragment.MyAdapter) target;
                // Block repeated taps for a short while
                view.setEnabled(false);
                // The Handler is bound to the looper of the thread running onClick, so the view is
                // re-enabled on that thread 500 ms later.
                new Handler().postDelayed(() -> view.setEnabled(true), 500L);
                YLAnalyticsEvent analytics = stampEntry.getAnalytics();
                YLBaseFragment baseFragment = adapter.fragment;
                // The event is skipped when the entry has no analytics or the fragment has no
                // activity, but the redirect below still runs.
                if (analytics != null) {
                    FragmentActivity activity = baseFragment.getActivity();
                    if (activity != null) {
                        AnalyticsManager.sendEventStampCardPrizeDisplay(activity, analytics);
                    }
                }
                YLRedirectConfig.Companion.from(baseFragment).entry(stampEntry).redirect();
                break;
            }
        }
    }
}
