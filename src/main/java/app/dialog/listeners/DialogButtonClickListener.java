/*
 * Shared click listener for buttons in three dialog fragments, where kind selects how owner is
 * cast and handled: 0 for a message dialog, 1 for a check-in error dialog and any other value for
 * a photo pager dialog. The first two forward the click to a listener the dialog holds and then
 * dismiss it; the last only dismisses.
 */
package app.dialog.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog;
import li.yapp.sdk.features.shop.presentation.view.YLCheckinErrorDialog;
import li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoPagerDialog;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final DialogFragment owner;
    /**
     * Must match owner's actual class, since each branch casts owner without checking; a mismatch
     * throws ClassCastException on click.
     */
    public final int kind;
    public DialogButtonClickListener(DialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                YLMessageDialog.Companion messageCompanion = YLMessageDialog.Companion;

                YLMessageDialog messageDialog = (YLMessageDialog) this.owner;
                Intrinsics.checkNotNullParameter(messageDialog, "this$0");

                Objects.toString(view);

                // The forwarded listener runs before dismiss, so it still sees the dialog shown;
                // when none is set, the click only closes the dialog.
                View.OnClickListener messageListener = messageDialog.buttonClickListener;
                if (messageListener != null) {
                    messageListener.onClick(view);
                }

                messageDialog.dismiss();
                break;
            case 1:
                YLCheckinErrorDialog.Companion checkinCompanion = YLCheckinErrorDialog.Companion;

                YLCheckinErrorDialog checkinDialog = (YLCheckinErrorDialog) this.owner;
                Intrinsics.checkNotNullParameter(checkinDialog, "this$0");

                Objects.toString(view);

                // Same order as case 0: the positive listener runs first, if one is set, and the
                // dialog is dismissed afterwards.
                View.OnClickListener checkinListener = checkinDialog.getPositiveClickListener();
                if (checkinListener != null) {
                    checkinListener.onClick(view);
                }

                checkinDialog.dismiss();
                break;
            default:
                YLPhotoPagerDialog.Companion photoPagerCompanion = YLPhotoPagerDialog.Companion;

                YLPhotoPagerDialog photoPagerDialog = (YLPhotoPagerDialog) this.owner;
                Intrinsics.checkNotNullParameter(photoPagerDialog, "this$0");
                photoPagerDialog.dismiss();
                break;
        }
    }
}
