package li.yapp.sdk.core.presentation.extension

import android.content.Context
import java.io.File

/**
 * Deletes the files kept in the "tmp" folder of the cache.
 */
fun Context.clearTmpCacheDir() {
    File(cacheDir, TMP_CACHE_DIR_NAME).listFiles()?.forEach { it.deleteRecursively() }
}

private const val TMP_CACHE_DIR_NAME = "tmp"
