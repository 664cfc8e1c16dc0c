/*
 * Click handler that opens the BannerFragment's URL with an ACTION_VIEW intent. A null URL does
 * nothing. When no app can handle the URL, the ActivityNotFoundException is swallowed and the
 * click has no effect.
 */
package jp.co.valvilio.rennevia.partnersdk;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class UrlClickListener implements View.OnClickListener {

    final BannerFragment owner;

    public UrlClickListener(final BannerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {

        if (BannerFragment.getUrl(owner) != null) {
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BannerFragment.getUrl(owner)));
                owner.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
