/*
 * Handles key presses on a slide-fade dialog by calling its animate(false) when the back key is
 * released.
 */
package app.dialog.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.presentation.view.dialog.YLSlideFadeDialog;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {

    public final YLSlideFadeDialog dialog;

    public DialogBackKeyListener(YLSlideFadeDialog slideFadeDialog) {
        this.dialog = slideFadeDialog;
    }

    @Override
    public final boolean onKey(final DialogInterface dialogInterface, final int i, final KeyEvent keyEvent) {
        YLSlideFadeDialog.Companion companion = YLSlideFadeDialog.Companion;

        YLSlideFadeDialog slide = this.dialog;
        Intrinsics.checkNotNullParameter(slide, "this$0");

        boolean match = false;

        // Key code 4 is KeyEvent.KEYCODE_BACK; other keys and null events return false and are
        // left to the dialog's normal handling.
        if (keyEvent != null && i == 4) {
            if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
            } else {
                // Only the up event is consumed; returning true there keeps the dialog's default
                // back handling from also acting, while the down event returns false.
                slide.animate(false);
                match = true;
            }
        }

        return match;
    }
}
