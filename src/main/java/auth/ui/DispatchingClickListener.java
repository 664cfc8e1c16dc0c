/*
 * One click listener class serves four screens. The kind chosen at construction picks a branch in
 * onClick, and arg1 and arg2 carry that branch's objects, which are cast on every click. Kind 0
 * restarts the app from the auth activity, kind 1 follows a favorites toolbar link, kind 2 passes
 * a point card cell click to its view model, and every other kind toggles a shop favorite.
 */
package auth.ui;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON;
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment;
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment;
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.model.YLRedirectConfig;
import li.yapp.sdk.model.gson.YLAnalyticsEvent;
import li.yapp.sdk.model.gson.YLLink;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 have their own case, so any other value, negative ones included, runs the
     * shop favorite branch.
     */
    public final int kind;
    /**
     * The expected type depends on kind (auth activity, toolbar, point card fragment or shop
     * fragment), and a mismatch fails with a ClassCastException at click time.
     */
    public final Object arg1;
    /**
     * This argument is typed per kind in the same way: snackbar holder, favorite fragment, card
     * component or shop cell data.
     */
    public final Object arg2;

    public DispatchingClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                YLAuthActivity activity = (YLAuthActivity) this.arg1;
                // The snackbar is read from a mutable reference at click time, so one assigned
                // after this listener was created can still be dismissed. A null element is simply
                // skipped.
                ObjectRef snackbarHolder = (ObjectRef) this.arg2;
                YLAuthActivity.Companion companion = YLAuthActivity.Companion;
                // These checks throw if a captured object is null, before the restart runs.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(snackbarHolder, "$snackbar");
                YLRouter.Companion.restartApp(activity);
                BaseTransientBottomBar snackbar = (Snackbar) snackbarHolder.element;
                if (snackbar != null) {
                    // close the snackbar after restarting
                    snackbar.dismiss();
                }
                return;
            }
            case 1: {
                YLFavoriteJSON.Toolbar toolbar = (YLFavoriteJSON.Toolbar) this.arg1;
                YLFavoriteFragment fragment = (YLFavoriteFragment) this.arg2;
                YLFavoriteFragment.Companion companion = YLFavoriteFragment.Companion;
                Intrinsics.checkNotNullParameter(toolbar, "$toolbar");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // open the first toolbar link that has an address
                for (YLLink link : toolbar.getLink()) {
                    // Links with an empty href are passed over; if no link has one, the click does
                    // nothing.
                    if (!link.href.isEmpty()) {
                        YLRedirectConfig.Companion.from(fragment).fakeEntry(link).redirect();
                        break;
                    }
                }
                return;
            }
            case 2: {
                YLPointCardContentFragment fragment = (YLPointCardContentFragment) this.arg1;
                PointCardLayout.Component component = (PointCardLayout.Component) this.arg2;
                YLPointCardContentFragment.Companion companion = YLPointCardContentFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(component, "$component");
                fragment.getViewModel().onCellClick(component);
                return;
            }
            default: {
                YLShopFragment fragment = (YLShopFragment) this.arg1;
                YLShopDetailData data = (YLShopDetailData) this.arg2;
                YLShopFragment.Companion companion = YLShopFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(data, "$shopCell");
                String id = data.getId();
                // The value sent is the inverse of the current state, so a cell that is already a
                // favorite is sent false.
                boolean favorite = !data.isFavorite();
                YLAnalyticsEvent analyticsEvent = data.getAnalyticsEvent();
                // Without an analytics event, both the category and the label are passed as null.
                String category = analyticsEvent != null ? analyticsEvent.getCategory() : null;
                YLAnalyticsEvent labelEvent = data.getAnalyticsEvent();
                fragment.setFavorite(id, favorite, category, labelEvent != null ? labelEvent.getLabel() : null);
                return;
            }
        }
    }
}
