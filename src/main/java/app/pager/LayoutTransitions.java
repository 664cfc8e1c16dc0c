/*
 * View helpers: a shared zero-margin MarginLayoutParams and a recursive check for whether a view
 * or any descendant ViewGroup has a LayoutTransition that is currently changing layout.
 */
package app.pager;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutTransitions {
    /**
     * -1 is MATCH_PARENT for both width and height.
     */
    public static final ViewGroup.MarginLayoutParams EMPTY_MARGINS = new ViewGroup.MarginLayoutParams(-1, -1);

    static {
        EMPTY_MARGINS.setMargins(0, 0, 0, 0);
    }

    public static boolean hasAnimatingLayout(View view) {
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        LayoutTransition transition = viewGroup.getLayoutTransition();
        if (transition != null && transition.isChangingLayout()) {
            return true;
        }
        // Depth-first over the children, returning on the first match; a plain View that is not a
        // ViewGroup answers false.
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (hasAnimatingLayout(viewGroup.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
