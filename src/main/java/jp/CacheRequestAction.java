/*
 * Wraps a progress-dialog object as a one-argument Kotlin lambda that takes an OkHttp
 * Request.Builder and returns whatever callRequestCache yields for it.
 */
package jp;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Request;

import li.yapp.sdk.core.presentation.view.interfaces.YLProgressDialogInterface;

public final class CacheRequestAction extends Lambda implements Function1 {
    public final YLProgressDialogInterface progressDialog;

    public CacheRequestAction(YLProgressDialogInterface progressDialog) {
        super(1);
        this.progressDialog = progressDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for an argument that is not a Request.Builder, and
        // the next check rejects null before the dialog is called.
        Request.Builder builder = (Request.Builder) obj;
        Intrinsics.checkNotNullParameter(builder, "requestBuilder1");
        return this.progressDialog.callRequestCache(builder);
    }
}
