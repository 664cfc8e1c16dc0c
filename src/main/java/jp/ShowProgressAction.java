package jp;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import io.reactivex.Notification;

import li.yapp.sdk.core.presentation.view.interfaces.YLProgressDialogInterface;

import kotlin.Unit;

/**
 * Shows the progress dialog whatever the incoming value is and returns Unit.
 */
public final class ShowProgressAction extends Lambda implements Function1 {
    public final YLProgressDialogInterface progressDialog;

    public ShowProgressAction(YLProgressDialogInterface progressDialog) {
        super(1);
        this.progressDialog = progressDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast still fails fast on a value that is not a Notification, although the value is otherwise
        // unused.
        Notification value = (Notification) obj;
        this.progressDialog.showProgressDialog();
        return Unit.INSTANCE;
    }
}
