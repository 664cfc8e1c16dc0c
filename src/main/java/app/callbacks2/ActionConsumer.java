/*
 * Passes each value an RxJava Consumer receives on to a stored Kotlin callback, with an int kind
 * choosing which branch runs. Every branch ends by invoking the callback with that same value.
 */
package app.callbacks2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import li.yapp.sdk.features.coupon.domain.YLCouponCell;
import li.yapp.sdk.features.redirect.presentation.viewmodel.YLRedirectViewModel;
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment;

public final class ActionConsumer implements Consumer {
    public final int kind;
    public final Function1 callback;

    public ActionConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        Function1 callback = this.callback;
        // Kind 0 calls straight through and 1 and 2 match their own cases. Any other number,
        // negative ones included, takes the default branch. Reading each Companion field first
        // initializes its class if that has not happened yet.
        switch (this.kind) {
            case 0 -> callback.invoke(obj);
            case 1 -> {
                YLCouponCell.Companion companion = YLCouponCell.Companion;
                callback.invoke(obj);
            }
            case 2 -> {
                YLRedirectViewModel.Companion companion = YLRedirectViewModel.Companion;
                callback.invoke(obj);
            }
            default -> {
                YLPDFFragment.Companion companion = YLPDFFragment.Companion;
                callback.invoke(obj);
            }
        }
    }
}
