/*
 * Keeps a looping banner ViewPager inside its inner range. On every scroll state change it
 * notifies the BannerFragment. Once scrolling settles, it moves without animation from the two
 * pages at either end to their inner counterparts and reports idle to the fragment.
 */
package jp.co.valvilio.rennevia.partnersdk;

import androidx.viewpager.widget.ViewPager;

import banner.BannerAdapter;

final class LoopPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final BannerFragment host;

    public LoopPageChangeListener(final BannerFragment host) {
        this.host = host;
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
        super.onPageScrollStateChanged(state);
        BannerFragment.handleScrollStateChange(host);

        if (state != ViewPager.SCROLL_STATE_IDLE) {
            return;
        }

        final ViewPager viewPager = BannerFragment.getViewPager(this.host);
        final BannerAdapter adapter = BannerFragment.getAdapter(this.host);
        final int current = BannerFragment.getViewPager(this.host).getCurrentItem();
        // size is the last index. For example, with 8 pages size is 7: index 0 goes to 4, 1 to 5,
        // 7 to 3 and 6 to 2, while indices 2 to 5 stay where they are.
        final int size = adapter.getCount() - 1;
        final int next;

        // Jump from the two pages at either end back into the looped range.
        if (current == 0) {
            next = size - 3;
        } else if (current == 1) {
            next = size - 2;
        } else if (current == size) {
            next = 3;
        } else if (current == (size - 1)) {
            next = 2;
        } else {
            next = current;
        }

        // With smoothScroll false the jump is instant, so the swap is not animated.
        viewPager.setCurrentItem(next, false);
        BannerFragment.handleScrollIdle(host);
    }
}
