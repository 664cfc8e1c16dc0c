/*
 * Public handle of a point balance request, with the callback it reports to. The caller keeps the
 * handle only to cancel it, and the listener receives either an int total or an RPSDKError.
 */
package jp.co.valvilio.rennevia.partnersdk;

import jp.co.valvilio.rennevia.partnersdk.data.remote.error.RPSDKError;

/**
 * A running point balance request; the listener gets the total points (fixed, limited-time and
 * cash) or the error.
 */
public abstract class RPCPointRequest {

    public interface OnPointListener {
        void onPoint(int points);

        void onError(RPSDKError error);
    }

    /**
     * After cancel the listener is told nothing more.
     */
    public abstract void cancel();
}
