/*
 * Reads this app's own package info, using the flags-object overload of getPackageInfo on Android
 * 13 and later and the integer-flags overload on earlier versions.
 */
package li.yapp.sdk.core.extension

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

val Context.packageInfo: PackageInfo
    get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
        else
            packageManager.getPackageInfo(packageName, 0)
    }
