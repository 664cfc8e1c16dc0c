/*
 * True when FLAG_DEBUGGABLE is set in the application's flags.
 */
package li.yapp.sdk.core.presentation.extension

import android.app.Application
import android.content.pm.ApplicationInfo

fun Application.isDebuggable(): Boolean =
    0 != this.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
