/*
 * Sign-out callback that restarts the presenter's start flow on both success and failure, so
 * routing runs again with the new login state.
 */
package jp.co.valvilio.rennevia.partnersdk.init;

import auth.AuthTasks;

final class ReloadCallback implements AuthTasks.Callback {
    final RPCInitActivity activity;

    public ReloadCallback(RPCInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        RPCInitActivity.getPresenter(activity).start();
    }

    @Override
    public final void onSuccess(Object p) {
        RPCInitActivity.getPresenter(activity).start();
    }
}
