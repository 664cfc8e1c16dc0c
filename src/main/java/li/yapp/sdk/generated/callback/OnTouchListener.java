/*
 * Lets one listener serve many views, each instance passing its own id. When the Listener returns
 * true, the touch is consumed, so the view's own touch handling, clicks included, never sees that
 * event.
 */
package li.yapp.sdk.generated.callback;

/**
 * Forwards onTouch of one bound view to its binding, with the source id the binding gave it.
 */
public final class OnTouchListener implements android.view.View.OnTouchListener {
    final Listener mListener;
    final int mSourceId;

    public OnTouchListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onTouch(android.view.View callbackArg_0, android.view.MotionEvent callbackArg_1) {
        return mListener._internalCallbackOnTouch(mSourceId , callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        boolean _internalCallbackOnTouch(int sourceId , android.view.View callbackArg_0, android.view.MotionEvent callbackArg_1);
    }
}
