/*
 * Base class of the guide pages. While attached, it takes the hosting activity as its
 * PageListener, so subclasses can turn pages from their click handlers.
 */
package jp.co.valvilio.rennevia.partnersdk.userguide;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A page of the user guide; its buttons ask the hosting activity for another page.
 */
public abstract class UserGuideBaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Implemented by the activity showing the guide. Indexes past the last page stand for the
     * guide's exits: 2 registration, 3 sign-in.
     */
    public interface PageListener {
        void goToPage(int page);
    }

    protected PageListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, not later on a click, when the host does not implement
        // PageListener.
        if (!(context instanceof PageListener)) {
            throw new IllegalStateException(context + " must implement UserGuideBaseFragment.PageListener");
        }
        listener = (PageListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Null while detached, so subclasses must not use it after onDetach.
        listener = null;
    }
}
