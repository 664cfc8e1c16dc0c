/*
 * Marks a pager position as selected. It acts only when the view pager's adapter is the page
 * fragment adapter and the position differs from that adapter's recorded selection; it then
 * notifies that page's fragment and records the new position in the adapter.
 */
package app.form2.listeners;

import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment;

public final class PageSelectRunnable implements Runnable {

    private final FragmentForm2InputPagerBinding binding;
    /**
     * Index into the adapter's fragment references, so it must lie within that array's bounds or
     * run throws.
     */
    private final int position;

    public PageSelectRunnable(FragmentForm2InputPagerBinding binding, int position) {
        this.binding = binding;
        this.position = position;
    }

    @Override
    public final void run() {
        Form2InputPagerFragment.PageFragmentAdapter pageFragmentAdapter;
        RecyclerView.Adapter adapter = binding.viewPager.getAdapter();
        // Any other adapter type, or no adapter at all, makes run do nothing.
        if (adapter instanceof Form2InputPagerFragment.PageFragmentAdapter) {
            pageFragmentAdapter = (Form2InputPagerFragment.PageFragmentAdapter)adapter;
        } else {
            pageFragmentAdapter = null;
        }
        if (pageFragmentAdapter != null) {
            int selectedPosition = pageFragmentAdapter.selectedPosition;
            int newPosition = position;
            // Running again with the same position is a no-op, so onSelected fires once per change
            // of selection.
            if (newPosition != selectedPosition) {
                // The reference may already be cleared; the position is still recorded even when
                // no fragment is left to notify.
                Form2InputPageFragment fragment = pageFragmentAdapter.fragmentRefs[newPosition].get();
                if (fragment != null) {
                    fragment.onSelected();
                }
                pageFragmentAdapter.selectedPosition = newPosition;
            }
        }
    }
}
