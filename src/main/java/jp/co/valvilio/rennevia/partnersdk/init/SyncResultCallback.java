/*
 * Authorize task callback that reports to the presenter's onLoginResult, true on success and false
 * on failure, dropping any result object.
 */
package jp.co.valvilio.rennevia.partnersdk.init;

import auth.AuthTasks;

final class SyncResultCallback implements AuthTasks.Callback {
    final RPCInitActivity activity;

    public SyncResultCallback(RPCInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        RPCInitActivity.getPresenter(activity).onLoginResult(false);
    }

    @Override
    public final void onSuccess(Object p) {
        RPCInitActivity.getPresenter(activity).onLoginResult(true);
    }
}
