/*
 * A one-argument callback held by the barcode reader fragment and called with a scanned value. It
 * routes that value back to the hosting reader activity, into the fragment's own read flow, or to
 * closing the screen. It keeps no state beyond the fragment it was built with and always returns
 * Unit.
 */
package li.yapp.sdk.features.barcode.presentation.view;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class BarcodeResultHandler extends Lambda implements Function1 {
    public final YLBarcodeReaderFragment fragment;

    public BarcodeResultHandler(YLBarcodeReaderFragment yLBarcodeReaderFragment) {
        super(1);
        this.fragment = yLBarcodeReaderFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a String, since any other type fails this cast, and a null is
        // rejected by the check below.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "barcode");
        // An empty barcode closes the screen with no result, while a non-empty one is handed back
        // through the reader activity, or in the barcode tab opened by the fragment.
        if (str.length() > 0) {
            YLBarcodeReaderFragment yLBarcodeReaderFragment = this.fragment;
            YLBarcodeReaderActivity yLBarcodeReaderActivity = null;
            FragmentActivity activity = yLBarcodeReaderFragment.getActivity();
            // The cast is only taken when the host is the reader activity. A fragment with no
            // activity gets null here, so it falls through to openRead.
            if (activity instanceof YLBarcodeReaderActivity) {
                yLBarcodeReaderActivity = (YLBarcodeReaderActivity) activity;
            }
            if (yLBarcodeReaderActivity != null) {
                yLBarcodeReaderActivity.finishActivity(str);
            } else {
                yLBarcodeReaderFragment.openRead(str);
            }
        } else {
            Activity activity2 = this.fragment.getActivity();
            // A detached fragment has no activity, so an empty value then does nothing.
            if (activity2 != null) {
                activity2.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
