package jp.co.valvilio.rennevia.partnersdk.init;

import config.InitSettingsImpl;

import fa.q_2;

/**
 * On success the pending flag is cleared, so the mail magazine request is not sent again.
 */
final class MailMagazineCallback implements q_2.b_2 {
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
