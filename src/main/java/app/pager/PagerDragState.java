/*
 * Mutable touch-tracking fields (pointer id, initial x, last event time, a VelocityTracker and
 * touch slop) kept together with a ViewPager2, a RecyclerView and a callback, all three fixed at
 * construction.
 */
package app.pager;

import android.view.VelocityTracker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerDragState {
    public final androidx.viewpager2.widget.c_2 callback;
    public int activePointerId;
    public float initialX;
    public long lastEventTime;
    public VelocityTracker velocityTracker;
    public int touchSlop;
    public final RecyclerView recyclerView;
    public final ViewPager2 viewPager;

    public PagerDragState(ViewPager2 viewPager, androidx.viewpager2.widget.c_2 callback, RecyclerView recyclerView) {
        this.viewPager = viewPager;
        this.callback = callback;
        this.recyclerView = recyclerView;
    }
}
