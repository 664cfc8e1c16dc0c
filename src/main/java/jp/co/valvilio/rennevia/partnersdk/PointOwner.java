/*
 * Lets a response handler hand a server answer to the request that owns it: the static method
 * forwards to the owner's onPointResult, which each subclass implements.
 */
package jp.co.valvilio.rennevia.partnersdk;

import jp.co.valvilio.rennevia.partnersdk.api.model.GetPointResult;

/**
 * A point request that takes the balance the server answered.
 */
abstract class PointOwner extends RPCPointRequest {

    abstract void onPointResult(GetPointResult result);

    static void onPointResult(PointOwner owner, GetPointResult result) {
        owner.onPointResult(result);
    }
}
