/*
 * Reads the installed app's version code from the package manager and returns it as a string. If
 * the package lookup fails, it logs the error and returns an empty string.
 */
package app.mlkit.internal;

import android.content.Context;
import android.content.pm.PackageManager;

import common.TaggedLogger;

public final class CommonUtils {

    public static final TaggedLogger logger = new TaggedLogger("CommonUtils", "");


    public static String getAppVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // The message is built before the level check, so it is constructed even when nothing
            // gets logged.
            String error = "Exception thrown when trying to get app version " + e.toString();
            if (logger.isLoggable(6)) {
                logger.error(error);
            }
            return "";
        }
    }
}
