package jp.co.valvilio.rennevia.partnersdk.init;

import fa.q_2;
import fa.v_2;

/**
 * A failed request still ends the flow, but the requested flag stays set.
 */
final class MailMagazineErrorCallback implements q_2.a_2 {
    final InitPresenter presenter;

    public MailMagazineErrorCallback(InitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResponse(v_2 p) {
        InitPresenter.logoutAndFinish(presenter);
    }
}
