/*
 * Serves pages from two parallel arrays that the owner assigns after construction. Both start
 * empty, so the pager shows no pages until fragments is set.
 */
package app.smsauth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class SmsAuthPagerAdapter
    extends FragmentStatePagerAdapter {

    public Fragment[] fragments = {};
    public String[] titles = {};

    public SmsAuthPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public final int getCount() {
        return this.fragments.length;
    }

    @Override
    public final Fragment getItem(int position) {
        return this.fragments[position];
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, because the page count comes only from
        // fragments.
        return this.titles[position];
    }
}
