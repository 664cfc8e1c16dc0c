/*
 * Dialog button listener that opens the phone dialer with the stored URI. It uses ACTION_DIAL, so
 * the user still places the call, and it ignores the button index.
 */
package li.yapp.sdk.features.catalog.presentation.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.text.StringsKt;

public final class PhoneDialClickListener implements DialogInterface.OnClickListener {
    public final YLProductDetailFragment fragment;
    public final Uri phoneUri;

    public PhoneDialClickListener(Uri uri, YLProductDetailFragment yLProductDetailFragment) {
        this.phoneUri = uri;
        this.fragment = yLProductDetailFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent("android.intent.action.DIAL");
        String uriText = this.phoneUri.toString();
        // Remove "//" and "-" from the URI before handing it to the dialer
        intent.setData(Uri.parse(StringsKt.replace(StringsKt.replace(uriText, "//", "", false), "-", "", false)));
        this.fragment.startActivity(intent);
    }
}
