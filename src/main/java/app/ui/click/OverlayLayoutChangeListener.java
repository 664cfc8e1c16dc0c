/*
 * Decides on each layout change whether ControlsOverlay should be in minimal mode. Full mode needs
 * the padded-in area of controlsView to be wider than the wider of the center view and the
 * start-plus-end views. It must also be taller than twice the bar view height plus the center view
 * height. Mode flips and width-change follow-ups are posted to the view, so they run after this
 * layout callback returns, not inside it. The static helpers measure views and return 0 for null.
 */
package app.ui.click;

import android.view.View;
import android.view.ViewGroup;

public final class OverlayLayoutChangeListener implements View.OnLayoutChangeListener {

    public final ControlsOverlay owner;

    public OverlayLayoutChangeListener(ControlsOverlay owner) {
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ControlsOverlay owner = this.owner;

        View view = owner.controlsView;

        int width = view.getWidth()
                - view.getPaddingLeft()
                - view.getPaddingRight();
        int height = view.getHeight()
                - view.getPaddingBottom()
                - view.getPaddingTop();

        View viewGroup = owner.centerView;
        var widthLeft = ControlsOverlay.getWidthWithMargins(viewGroup);
        int innerWidthLeft = (widthLeft - padding(viewGroup));
        int layoutHeight = viewHeightWithMargins(viewGroup);
        int innerHeightLeft = (layoutHeight - verticalPadding(viewGroup));
        var widthRight = ControlsOverlay.getWidthWithMargins(owner.endView) +
                ControlsOverlay.getWidthWithMargins(owner.startView);
        var widthRight1 = widthRight;

        var innerWidthRight = Math.max(innerWidthLeft, widthRight1);

        View viewGroup1 = owner.barView;
        int innerHeightRight = heightWithMargins(viewGroup1);

        // Switch modes when the controls no longer fit in the available space.
        boolean showTimeBar = !(width > innerWidthRight && height > innerHeightRight * 2 + innerHeightLeft);

        // Only a change of mode stores the flag and posts the j_2 runnable, so repeated layouts in
        // the same mode post nothing.
        if (owner.minimalMode != showTimeBar) {
            owner.minimalMode = showTimeBar;
            ControlsOverlay viewGroup3 = owner;
            androidx.activity.j_2 updater = new androidx.activity.j_2(viewGroup3, 3);
            v.post(updater);
        }

        var isWidthChanged = right - left != oldRight - oldLeft;
        var showTimeBar1 = owner.minimalMode;
        var shouldPost = false;
        // The second runnable is posted only in full mode and only when this view's own width
        // changed. A height-only change or a pure move posts nothing.
        if (showTimeBar1 == false && isWidthChanged != false) {
            shouldPost = true;
        }

        var isProgressEnabled = shouldPost;
        var isProgressEnabled1 = isProgressEnabled;

        if (isProgressEnabled1) {
            var owner0 = owner;

            var layoutChangeRunnable = new z.p1_2(owner0, 3);
            v.post(layoutChangeRunnable);
        }
    }

    public static int padding(View view) {
        if (view == null) {
            return 0;
        }

        int horizontalPadding = view.getPaddingLeft() +
                view.getPaddingRight();

        return horizontalPadding;
    }

    /**
     * heightWithMargins and viewHeightWithMargins compute the same value: the view's height plus
     * its top and bottom margins. Margins count only when the layout params are
     * MarginLayoutParams.
     */
    public static int heightWithMargins(View view) {
        if (view == null) {
            return 0;
        }

        int height = view.getHeight();

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int verticalMargins = 0;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            var marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            verticalMargins = marginParams.topMargin + marginParams.bottomMargin;
        }

        return height + verticalMargins;
    }

    public static int verticalPadding(View view) {
        if (view == null) {
            return 0;
        }

        return view.getPaddingTop() +
                view.getPaddingBottom();
    }

    public static int viewHeightWithMargins(View view) {
        if (view == null) {
            return 0;
        }

        int height = view.getHeight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int verticalMargins = 0;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            var marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            verticalMargins = marginParams.topMargin + marginParams.bottomMargin;
        }

        return height + verticalMargins;
    }
}
