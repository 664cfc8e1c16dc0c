/*
 * Error listener for the mail magazine request that commits, notifies and finishes without
 * clearing the requested flag, so it stays set for a later run.
 */
package jp.co.valvilio.rennevia.partnersdk.init;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class MailMagazineErrorCallback implements Response.ErrorListener {
    final InitPresenter presenter;

    public MailMagazineErrorCallback(InitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResponse(VolleyError p) {
        InitPresenter.logoutAndFinish(presenter);
    }
}
