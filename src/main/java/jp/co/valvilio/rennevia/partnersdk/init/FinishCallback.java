/*
 * Auth task callback that finishes the init activity whether the task succeeds or fails, ignoring
 * any result.
 */
package jp.co.valvilio.rennevia.partnersdk.init;

import auth.AuthTasks;

final class FinishCallback implements AuthTasks.Callback {
    final RPCInitActivity activity;

    public FinishCallback(RPCInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        activity.finish();
    }

    @Override
    public final void onSuccess(Object p) {
        activity.finish();
    }
}
