/*
 * Decides which URIs open app settings and builds the intent that shows the system details screen
 * for this app's own package.
 */
package app.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import lang.Equality;
import sdk.SdkRegistry;

public final class AppSettingsHandler implements UriHandler {
    @Override
    public final boolean matches(Uri uri) {
        final String scheme;
        // && binds tighter than ||, so this matches either a scheme equal to "app-settings" or a
        // UriMatcher scheme whose host is "open-settings".
        return (scheme = uri.getScheme()) != null && Equality.areEqual(scheme, "app-settings")
               || UriMatcher.matches(uri) && Equality.areEqual(uri.getHost(), "open-settings");
    }

    @Override
    public final Intent execute() {
        return new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + SdkRegistry.instance.getContext().getPackageName())
        );
    }
}
