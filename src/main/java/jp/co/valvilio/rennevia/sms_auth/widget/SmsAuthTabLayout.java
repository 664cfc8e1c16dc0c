/*
 * Keeps tab selection and the pager in step in both directions. selectTab marks the strip's child
 * views and calls OnTabSelectedListener, which turns the pager. TabPageChangeListener turns page
 * changes into tab selections, and TabClickListener turns taps on a TabView into them. A tab's
 * position must equal the index of its view in tabStrip and its index in tabs, or the marking and
 * the pager page disagree.
 */
package jp.co.valvilio.rennevia.sms_auth.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * The step tabs above the SMS-auth pages: a strip of tab views, its only child, with one tab
 * selected at a time. The tabs are set up by the activity from the pager's titles.
 */
public class SmsAuthTabLayout extends HorizontalScrollView {
    public static final int MODE_FIXED = 1;
    public static final int GRAVITY_FILL = 0;

    public final ArrayList<Tab> tabs = new ArrayList<>();
    /**
     * Only child of the scroll view; setFillViewport lets it stretch to the full width when the
     * tabs are narrower than the view.
     */
    public final LinearLayout tabStrip;
    public TabClickListener tabClickListener;
    public int tabMode = MODE_FIXED;
    public int tabGravity = GRAVITY_FILL;
    public OnTabSelectedListener tabSelectedListener;
    public Tab selectedTab;

    public SmsAuthTabLayout(Context context) {
        this(context, null);
    }

    public SmsAuthTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Marks the tab's view selected and tells the listener; selecting the selected tab again only
     * resets.
     */
    public void selectTab(Tab tab) {
        // Compared by identity; a repeated selection only calls onTabReset and changes neither the
        // views nor selectedTab.
        if (tab == selectedTab) {
            if (tabSelectedListener != null) {
                tabSelectedListener.onTabReset();
            }
            return;
        }
        // A null tab, or one not yet added (position -1), clears the selected mark from every
        // view.
        int position = tab != null ? tab.position : -1;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // E.g. position 1 with three views marks only the second view selected.
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        selectedTab = tab;
        // Clearing the selection with null still updates selectedTab but tells the listener
        // nothing.
        if (tab != null && tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(tab);
        }
    }

    /**
     * Plain data for one tab; select goes through the parent layout, so all the selection rules
     * apply.
     */
    public static final class Tab {
        public final SmsAuthTabLayout parent;
        public CharSequence text;
        /**
         * Below zero until the tab is added to the layout.
         */
        public int position = -1;

        public Tab(SmsAuthTabLayout parent) {
            this.parent = parent;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    /**
     * Inner class, so each TabView belongs to a layout instance; update must be called again after
     * tab.text changes.
     */
    public class TabView extends TextView {
        public final Tab tab;

        public TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setGravity(Gravity.CENTER);
            update();
        }

        public void update() {
            setText(tab.text);
        }
    }

    /**
     * Turns the pager to the selected tab's page.
     */
    public static class OnTabSelectedListener {
        public final ViewPager viewPager;

        public OnTabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public void onTabSelected(Tab tab) {
            // The pager turns to the tab's position, so positions must be valid page indexes.
            viewPager.setCurrentItem(tab.position);
            updateTabStyles(tab);
        }

        /**
         * Empty hooks that subclasses may override; ViewPagerTabListener overrides neither.
         */
        public void onTabReset() {
        }

        public void updateTabStyles(Tab tab) {
        }
    }

    public static final class ViewPagerTabListener extends OnTabSelectedListener {
        public ViewPagerTabListener(ViewPager viewPager) {
            super(viewPager);
        }
    }

    /**
     * Selects the tab of the page the pager turned to.
     */
    public static final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        public final SmsAuthTabLayout tabLayout;

        public TabPageChangeListener(SmsAuthTabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Skips out-of-range pages and the tab already selected. When a tab selection turns
            // the pager, selectedTab is already set, so the page change does not select again and
            // fire onTabReset. E.g. tapping tab 1: selectTab sets selectedTab, the pager moves to
            // 1, and onPageSelected(1) finds it selected and stops.
            if (position >= 0 && position < tabLayout.tabs.size() && tabLayout.selectedTab != tabLayout.tabs.get(position)) {
                tabLayout.tabs.get(position).select();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
