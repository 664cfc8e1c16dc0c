/*
 * Holds a flag value that is nonzero only on API 31 and later.
 */
package app.task;

import android.os.Build;

public final class PendingIntentFlags {
    public static final int FLAG_MUTABLE_VALUE = (Build.VERSION.SDK_INT >= 31 ? 33554432 : 0);
}
