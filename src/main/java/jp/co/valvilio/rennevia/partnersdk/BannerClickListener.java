/*
 * Handles banner taps from BannerAdapter. It opens the URL with an ACTION_VIEW intent, then
 * dispatches a "rat.click" analytics event carrying the page name, the click target and the URL. A
 * null URL does nothing: there is no navigation and no tracking.
 */
package jp.co.valvilio.rennevia.partnersdk;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

import banner.BannerAdapter;
import jp.co.valvilio.sdtd.analytics.EventModel;

final class BannerClickListener implements BannerAdapter.OnBannerClickListener {

    final BannerFragment host;

    public BannerClickListener(final BannerFragment host) {
        this.host = host;
    }

    @Override
    public final void onBannerClick(final String url) {
        // Open url from banner.
        if (url != null) {
            // If no app can handle the URL, the ActivityNotFoundException is swallowed, so the
            // click is still tracked below.
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                host.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }

            // Track the banner click.
            HashMap<String, Object> eventDataMap = new HashMap<>();
            eventDataMap.put("pgn", "barcode");
            eventDataMap.put("cp.target", "banner");
            eventDataMap.put("cp.url", url);
            final EventModel.Event event = new EventModel.Event("rat.click", eventDataMap);
            EventModel.dispatcher.dispatch(event);
        }
    }
}
