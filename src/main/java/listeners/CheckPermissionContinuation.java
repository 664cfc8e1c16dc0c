/*
 * Kotlin coroutine continuation for the fragment's suspending checkPermission call. It keeps the
 * resume point in label and the resumed value in result, and on resume it passes itself back to
 * that function through the fragment's access method, so execution picks up where it suspended.
 */
package listeners;

import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment", f = "YLBarcodeReaderFragment.kt", l = 150, m = "checkPermission")
public final class CheckPermissionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final YLBarcodeReaderFragment fragment;
    public int label;
    public YLBarcodeReaderFragment readerFragment;
    public Object result;

    public CheckPermissionContinuation(YLBarcodeReaderFragment fragment,
                                       kotlin.coroutines.Continuation<? super CheckPermissionContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as being resumed, so the called function
        // reuses it instead of wrapping it in a fresh continuation.
        this.label |= Integer.MIN_VALUE;
        return YLBarcodeReaderFragment._access$checkPermission(this.fragment, this);
    }
}
