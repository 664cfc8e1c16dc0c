package jp;

import cn.Function1;

import dn.Intrinsics;
import dn.Lambda;

import js.a0_2;

import li.yapp.sdk.core.presentation.view.interfaces.YLProgressDialogInterface;

/**
 * Maps a request builder to whatever callRequestCache returns, letting the progress-dialog owner
 * decide caching per request.
 */
public final class CacheRequestAction extends Lambda implements Function1 {
    public final YLProgressDialogInterface progressDialog;

    public CacheRequestAction(YLProgressDialogInterface progressDialog) {
        super(1);
        this.progressDialog = progressDialog;
    }

    @Override // cn.Function1
    public final Object invoke(Object obj) {
        a0_2.a_2 builder = (a0_2.a_2) obj;
        Intrinsics.f(builder, "requestBuilder1");
        return this.progressDialog.callRequestCache(builder);
    }
}
