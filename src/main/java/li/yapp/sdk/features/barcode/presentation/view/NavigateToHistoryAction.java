/*
 * A zero-argument callback bound to one reader fragment; each invocation asks that fragment to
 * navigate to its barcode history and returns Unit.
 */
package li.yapp.sdk.features.barcode.presentation.view;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NavigateToHistoryAction extends Lambda implements Function0 {
    public final YLBarcodeReaderFragment fragment;

    public NavigateToHistoryAction(YLBarcodeReaderFragment yLBarcodeReaderFragment) {
        super(0);
        this.fragment = yLBarcodeReaderFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.navigateToBarcodeReaderHistory();
        return Unit.INSTANCE;
    }
}
