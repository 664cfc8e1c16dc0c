/*
 * Matches open-store links on UriMatcher schemes and builds a view intent for the store details
 * page of this app's package.
 */
package app.deeplink;

import android.content.Intent;
import android.net.Uri;

import lang.Equality;
import sdk.SdkRegistry;

public final class StoreHandler implements UriHandler {
    @Override
    public final boolean matches(Uri uri) {
        // Both tests must pass, so an open-store host under any other scheme is not matched.
        return UriMatcher.matches(uri) && Equality.areEqual(uri.getHost(), "open-store");
    }

    @Override
    public final Intent execute() {
        return new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + SdkRegistry.instance.getContext().getPackageName())
        );
    }
}
