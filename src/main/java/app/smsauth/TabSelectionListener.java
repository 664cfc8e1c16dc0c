/*
 * Restyles the tab strip whenever a tab is selected. It walks the child views of the activity's
 * tab layout and gives each one a background chosen by its place relative to the selected tab.
 * onTabReset does nothing.
 */
package app.smsauth;

import android.view.ViewGroup;

import jp.co.valvilio.rennevia.partnersdk.R;
import jp.co.valvilio.rennevia.sms_auth.SmsAuthActivity;
import jp.co.valvilio.rennevia.sms_auth.widget.SmsAuthTabLayout;
import jp.co.valvilio.rennevia.sms_auth.widget.SmsAuthViewPager;

public final class TabSelectionListener
    extends SmsAuthTabLayout.OnTabSelectedListener {

    public final SmsAuthActivity activity;

    public TabSelectionListener(SmsAuthActivity activity,
                                SmsAuthViewPager viewPager) {
        super(viewPager);

        this.activity = activity;
    }

    @Override
    public final void onTabReset() {

    }

    @Override
    public final void onTabSelected(SmsAuthTabLayout.Tab tab) {
        updateTabStyles(tab);
    }

    @Override
    public final void updateTabStyles(SmsAuthTabLayout.Tab tab) {
        int position = tab.position;

        // Child 0 of the tab layout is taken as the row of tab views, and nothing is styled when
        // it is absent.
        ViewGroup tabLayout = (ViewGroup) this.activity.tabLayout.getChildAt(0);
        if (tabLayout != null) {
            for (int i = 0; i < tabLayout.getChildCount(); i++) {
                int iBackgroundId;

                // For example, with three tabs and position 1, child 0 gets active_prev, child 1
                // gets active and child 2 gets not_active_end. Selecting the last tab gives it
                // active_end instead.
                if (i == position) {
                    iBackgroundId = (position == tabLayout.getChildCount() - 1) ? R.drawable.rpcsdk_sms_auth_tab_active_end :
                        R.drawable.rpcsdk_sms_auth_tab_active;
                } else if (i == position - 1) {
                    iBackgroundId = R.drawable.rpcsdk_sms_auth_tab_active_prev;
                } else {
                    iBackgroundId = i == tabLayout.getChildCount() - 1 ? R.drawable.rpcsdk_sms_auth_tab_not_active_end :
                        R.drawable.rpcsdk_sms_auth_tab_not_active;
                }

                tabLayout.getChildAt(i).setBackgroundResource(iBackgroundId);
                // Every tab view is left disabled, whichever one is selected.
                tabLayout.getChildAt(i).setEnabled(false);
            }
        }
    }
}
