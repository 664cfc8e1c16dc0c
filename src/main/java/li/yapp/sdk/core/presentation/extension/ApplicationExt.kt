package li.yapp.sdk.core.presentation.extension

import android.app.Application
import android.content.pm.ApplicationInfo

val Application.isDebuggable: Boolean
    get() = 0 != this.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
