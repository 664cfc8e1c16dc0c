/*
 * Turns a TaskRunner result into RPCLogoutListener calls: success becomes onLoggedOut and failure
 * becomes onError. A null listener makes both of them no-ops.
 */
package jp.co.valvilio.rennevia.partnersdk;

import task.TaskRunner;

final class LogoutCallback implements TaskRunner.Callback<Void> {

    final RPCLogoutListener listener;

    public LogoutCallback(RPCLogoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Void response) {
        if (listener != null) {
            listener.onLoggedOut();
        }
    }

    @Override
    public void onFailure() {
        if (listener != null) {
            listener.onError();
        }
    }
}
