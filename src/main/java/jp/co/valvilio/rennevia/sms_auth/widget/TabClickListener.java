/*
 * Click handler for tab views: a click on a TabView selects its tab through that tab's layout, and
 * clicks on other views are ignored.
 */
package jp.co.valvilio.rennevia.sms_auth.widget;

import android.view.View;

/**
 * Selects the tab of the tab view that was clicked.
 */
public final class TabClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        if (v instanceof SmsAuthTabLayout.TabView) {
            ((SmsAuthTabLayout.TabView) v).tab.select();
        }
    }
}
