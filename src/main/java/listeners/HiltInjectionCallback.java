/*
 * Context-available listener that runs the barcode reader activity's inject() once the activity's
 * context becomes available, so the activity's injection happens from that callback.
 */
package listeners;

import android.content.Context;

import li.yapp.sdk.features.barcode.presentation.view.Hilt_YLBarcodeReaderActivity;

public final class HiltInjectionCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final Hilt_YLBarcodeReaderActivity activity;

    public HiltInjectionCallback(Hilt_YLBarcodeReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
