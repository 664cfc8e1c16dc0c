/*
 * Forwards each point API result, together with its PointOwner, to the static
 * PointOwner.onPointResult for handling.
 */
package jp.co.valvilio.rennevia.partnersdk;

import com.android.volley.Response;

import jp.co.valvilio.rennevia.partnersdk.api.model.GetPointResult;

final class PointResponseHandler implements Response.Listener<GetPointResult> {

    final PointOwner owner;

    public PointResponseHandler(PointOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(GetPointResult response) {
        PointOwner.onPointResult(owner, response);
    }
}
