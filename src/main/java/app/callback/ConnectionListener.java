/*
 * Forwards each availability change to the ApiManager's handler as message 1 with the flag boxed
 * as a Boolean, so the change is handled on that handler's thread rather than the caller's.
 */
package app.callback;

import android.os.Handler;

public final class ConnectionListener implements AppStateMonitor.Listener
{
    public final ApiManager service;

    public ConnectionListener(ApiManager service)
    {
        this.service = service;
    }

    @Override
    public final void onConnectionChanged(boolean availability)
    {
        ApiManager service;
        Handler handler;

        service = this.service;
        handler = service.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(availability)));
    }
}
