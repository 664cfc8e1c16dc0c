/*
 * Pager adapter for the user guide with two pages, building a new fragment for each request.
 */
package jp.co.valvilio.rennevia.partnersdk.userguide;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

final class UserGuidePagerAdapter extends FragmentStatePagerAdapter {

    public UserGuidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment page;
        // Position 0 gives page 1 and every other position page 2; getCount keeps positions to 0
        // and 1.
        if (position == 0) {
            page = new UserGuidePage1Fragment();
        } else {
            page = new UserGuidePage2Fragment();
        }
        return page;
    }

    @Override
    public final int getCount() {
        return 2;
    }
}
