/*
 * Answers a point balance request either at once from the cache or by queuing a GetPointRequest.
 * The request's result arrives through onPointResult and its failure through onError. Both check
 * the cancelled flag before anything reaches the listener.
 */
package jp.co.valvilio.rennevia.partnersdk;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import jp.co.valvilio.rennevia.partnersdk.api.model.GetPointResult;
import jp.co.valvilio.rennevia.partnersdk.data.remote.mapper.MappingError;
import rennevia.api.ApiConfig;
import rennevia.api.GetPointRequest;

/**
 * Asks for the signed-in user's points. With a cache, a total fetched in the last two minutes is
 * answered from it without a request, and a fetched total is kept in it; without one (null), the
 * server is always asked.
 */
final class PointInformationRequest extends PointOwner {
    private final PointCache cache;
    private final OnPointListener listener;
    private final Request<?> request;
    /**
     * Written by cancel and read by the response callbacks, which may run on another thread;
     * volatile makes the write visible to them.
     */
    private volatile boolean cancelled;

    PointInformationRequest(ApiConfig config, RequestQueue queue, PointCache cache, OnPointListener listener) {
        this.cache = cache;
        this.listener = listener;
        // A cached total is delivered inside the constructor, before the caller holds this object,
        // so cancel cannot stop it; request stays null in that case.
        if (cache != null && cache.get().isValid()) {
            request = null;
            listener.onPoint(cache.get().getValue());
        } else {
            request = new GetPointRequest(config, new PointResponseHandler(this), this::onError).queue(queue);
        }
    }

    @Override
    void onPointResult(GetPointResult result) {
        int points = result.getTotalPoints();
        // The total is cached even after cancel, so a later request within the validity window can
        // skip the server.
        if (cache != null) {
            cache.put(points);
        }
        if (!cancelled) {
            listener.onPoint(points);
        }
    }

    private void onError(VolleyError error) {
        if (!cancelled) {
            // MappingError turns the Volley failure into the SDK's RPSDKError before the listener
            // sees it.
            listener.onError(new MappingError().getRPSDKErrorFromVolley(error));
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
        // Null when the answer came from the cache, so there is nothing to cancel on the queue.
        if (request != null) {
            request.cancel();
        }
    }
}
