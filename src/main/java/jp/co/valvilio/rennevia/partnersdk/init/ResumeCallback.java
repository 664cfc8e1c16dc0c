/*
 * Token refresh callback that resumes routing through InitPresenter.resume whether the refresh
 * succeeded or failed.
 */
package jp.co.valvilio.rennevia.partnersdk.init;

import auth.AuthTasks;

final class ResumeCallback implements AuthTasks.Callback {
    final InitPresenter presenter;

    public ResumeCallback(InitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure() {
        InitPresenter.resume(presenter);
    }

    @Override
    public final void onSuccess(Object p) {
        InitPresenter.resume(presenter);
    }
}
