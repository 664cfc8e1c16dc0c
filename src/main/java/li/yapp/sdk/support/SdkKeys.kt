/*
 * Looks up optional SDK keys by resource name at run time.
 */
package li.yapp.sdk.support

import android.app.Application

/**
 * The app's string resource of that name, where an outside SDK's key is kept; empty when the app
 * has none, which leaves that SDK off.
 */
internal fun stringResource(application: Application, name: String): String {
    // getIdentifier gives 0 for a name the package lacks, and that maps to "".
    val id = application.resources.getIdentifier(name, "string", application.packageName)
    return if (id == 0) "" else application.getString(id)
}
