/*
 * Defines the match-then-execute contract for deep-link handlers, plus a scheme test the handlers
 * share.
 */
package app.deeplink;

import android.content.Intent;
import android.net.Uri;

import text.StringMatching;

public interface UriHandler {
    boolean matches(Uri uri);

    Intent execute();

    final class UriMatcher {

        public static boolean matches(Uri uri) {
            final String scheme;
            // Needs a non-null scheme that starts with "krt-" and is exactly 36 characters long,
            // for example the prefix plus 32 more characters.
            return (scheme = uri.getScheme()) != null
                   && StringMatching.startsWith(scheme, "krt-", false)
                   && scheme.length() == 36;
        }
    }
}
