/*
 * Success listener for the mail magazine request: clears the requested flag so later runs skip the
 * request, then commits settings and finishes through the presenter.
 */
package jp.co.valvilio.rennevia.partnersdk.init;

import config.InitSettingsImpl;

import com.android.volley.Response;

final class MailMagazineCallback implements Response.Listener {
    final InitPresenter presenter;

    public MailMagazineCallback(InitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(Object p) {
        ((InitSettingsImpl) InitPresenter.getSettings(presenter)).setMailMagazineRequested(false);
        InitPresenter.logoutAndFinish(presenter);
    }
}
