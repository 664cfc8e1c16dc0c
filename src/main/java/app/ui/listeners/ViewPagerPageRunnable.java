/*
 * Runnable that, when posted, moves the flip fragment's ViewPager to a fixed page at once, without
 * a smooth scroll. If viewPager has not been set yet, it throws
 * UninitializedPropertyAccessException instead of switching pages.
 */
package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment;

public final class ViewPagerPageRunnable implements Runnable {
    public final YLHomeFlipAnimationFragment fragment;
    public final int position;

    public ViewPagerPageRunnable(YLHomeFlipAnimationFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        ViewPager viewPager = fragment.viewPager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        viewPager.setCurrentItem(position, false);
    }
}
