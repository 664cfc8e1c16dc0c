/*
 * Deletes every SharedPreferences store the app has by listing the XML files in its shared_prefs
 * folder and deleting each store by name.
 */
package li.yapp.sdk.core.util

import android.content.Context
import java.io.File

/**
 * Helpers for resetting the app's own stored state.
 */
object YLAppcapsuleUtil {
    /**
     * Deletes every SharedPreferences file of the app.
     */
    @JvmStatic
    fun removeSharedPreferences(context: Context) {
        val directory = File(context.applicationInfo.dataDir, "shared_prefs")
        // When the folder is missing, listFiles gives null and nothing happens. A file "a.xml" is
        // deleted as store "a".
        directory.listFiles()
            ?.filter { it.name.endsWith(".xml") }
            ?.forEach { context.deleteSharedPreferences(it.name.removeSuffix(".xml")) }
    }
}
