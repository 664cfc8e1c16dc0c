/*
 * Lets one listener serve many text views, each instance passing its own id. The boolean the
 * Listener returns goes back to the TextView unchanged. True tells it the editor action was
 * handled, so default handling such as moving focus is skipped.
 */
package li.yapp.sdk.generated.callback;

/**
 * Forwards onEditorAction of one bound view to its binding, with the source id the binding gave it.
 */
public final class OnEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final Listener mListener;
    final int mSourceId;

    public OnEditorActionListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onEditorAction(android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        return mListener._internalCallbackOnEditorAction(mSourceId , callbackArg_0, callbackArg_1, callbackArg_2);
    }

    public interface Listener {
        boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2);
    }
}
