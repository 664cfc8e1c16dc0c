/*
 * Zero-argument Kotlin function that, when invoked, marks the held YLFreeLayoutDialog as closed by
 * the user, dismisses its dialog and returns Unit.
 */
package li.yapp.sdk.features.freelayout.view.dialog;

import android.app.Dialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

// Dismisses the free layout dialog when invoked.
public final class DismissDialogAction extends Lambda implements Function0 {

    public final YLFreeLayoutDialog freeLayoutDialog;

    public DismissDialogAction(YLFreeLayoutDialog freeLayoutDialog) {
        super(0);
        this.freeLayoutDialog = freeLayoutDialog;
    }

    @Override
    public final Object invoke() {
        Dialog dialog = this.freeLayoutDialog.getDialog();
        // getDialog can be null here, for example before the dialog is created; then nothing is
        // dismissed and closedByUser keeps its value.
        if (dialog != null) {
            YLFreeLayoutDialog freeLayoutDialog = this.freeLayoutDialog;
            freeLayoutDialog.closedByUser = true;
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
