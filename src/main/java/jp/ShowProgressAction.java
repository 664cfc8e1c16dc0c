package jp;

import cn.Function1;

import dn.Lambda;

import hl.k_2;

import li.yapp.sdk.core.presentation.view.interfaces.YLProgressDialogInterface;

import om.Unit;

/**
 * Shows the progress dialog whatever the incoming value is and returns Unit.
 */
public final class ShowProgressAction extends Lambda implements Function1 {
    public final YLProgressDialogInterface progressDialog;

    public ShowProgressAction(YLProgressDialogInterface progressDialog) {
        super(1);
        this.progressDialog = progressDialog;
    }

    @Override // cn.Function1
    public final Object invoke(Object obj) {
        // The cast still fails fast on a value that is not a k_2, although the value is otherwise
        // unused.
        k_2 value = (k_2) obj;
        this.progressDialog.showProgressDialog();
        return Unit.INSTANCE;
    }
}
