/*
 * Runnable that dismisses a YLSlideFadeDialog for kind 6 and calls
 * reloadDataWithActionStamped(true) on a YLStampcardFragment for any other kind. The target must
 * match the kind or the cast throws ClassCastException, and a null target fails
 * checkNotNullParameter.
 */
package app.camera;

import li.yapp.sdk.core.presentation.view.dialog.YLSlideFadeDialog;
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The constructor takes the target first and the kind second, which is the reverse of the
     * field order.
     */
    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                YLSlideFadeDialog yLSlideFadeDialog = (YLSlideFadeDialog) this.target;
                YLSlideFadeDialog.Companion companion = YLSlideFadeDialog.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(yLSlideFadeDialog, "this$0");
                yLSlideFadeDialog.dismiss();
                return;
            default:
                YLStampcardFragment yLStampcardFragment = (YLStampcardFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(yLStampcardFragment, "this$0");
                yLStampcardFragment.reloadDataWithActionStamped(true);
                return;
        }
    }
}
