/*
 * Snackbar callback that hides the given container with GONE once the snackbar is dismissed,
 * whatever the dismiss event. The container's space is then released along with the snackbar.
 */
package jp.co.valvilio.rennevia.partnersdk;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

final class SnackbarDismissCallback extends BaseTransientBottomBar.BaseCallback<Snackbar> {

    final FrameLayout container;

    public SnackbarDismissCallback(final FrameLayout container) {
        this.container = container;
    }

    @Override
    public final void onDismissed(final Snackbar transientBottomBar, final int event) {
        super.onDismissed(transientBottomBar, event);
        container.setVisibility(View.GONE);
    }
}
