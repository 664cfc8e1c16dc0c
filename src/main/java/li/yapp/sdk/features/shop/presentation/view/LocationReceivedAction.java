/*
 * Handles the result of a location lookup for the shop screen; ConsumerFunctionAdapter forwards
 * success values to it. A null location shows a not-found message, and any other value is stored
 * in the view model. In both cases the view model is marked as done getting a location and its
 * cells are re-rendered, so the list still appears without a location.
 */
package li.yapp.sdk.features.shop.presentation.view;

import android.location.Location;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel;

import kotlin.Unit;

public final class LocationReceivedAction extends Lambda implements Function1 {
    public final YLShopFragment fragment;

    public LocationReceivedAction(YLShopFragment yLShopFragment) {
        super(1);
        this.fragment = yLShopFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast accepts only a Location or null; any other value type throws
        // ClassCastException.
        Location location = (Location) obj;
        YLShopFragment yLShopFragment = this.fragment;
        if (location == null) {
            yLShopFragment.showMessage(li.yapp.sdk.R.string.common_message_not_found_location);
        } else {
            yLShopFragment.getViewModel().setLocation(location);
        }
        YLShopViewModel viewModel = yLShopFragment.getViewModel();
        viewModel.setFinishedGetLocation(true);
        viewModel.renderCells();
        return Unit.INSTANCE;
    }
}
