/*
 * Creates a picture entry in the shared MediaStore images collection and lets the caller write its
 * bytes. On Android 10 and later the entry is placed under Pictures by relative path. It is marked
 * pending while the caller writes, then released. Earlier versions give the entry an absolute file
 * path in the public Pictures directory instead.
 */
package li.yapp.sdk.core.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Helpers for content addresses.
 */
object UriUtil {
    /**
     * Makes a new file of the MIME type in the shared pictures collection and hands its address to
     * write, which fills it. On Android 10 and later the file stays pending, hidden from other apps,
     * until write returns. Returns the address, or null when the file could not be made.
     */
    @JvmStatic
    fun createPicturesFile(context: Context, fileName: String, mimeType: String, write: (Uri) -> Unit): Uri? {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            // Relative path and the pending flag exist only from Android 10. While pending, other
            // apps do not see the entry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                put(MediaStore.Images.Media.IS_PENDING, 1)
            } else {
                // Before Android 10 the entry is located by its file path. The directory is made
                // first so the path exists.
                @Suppress("DEPRECATION")
                val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                directory.mkdirs()
                @Suppress("DEPRECATION")
                put(MediaStore.Images.Media.DATA, File(directory, fileName).absolutePath)
            }
        }
        // If the resolver refuses the entry, write is never called and null is returned.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        // write runs before the pending flag is cleared, so other apps never see a half-written
        // picture.
        write(uri)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Clearing the pending flag publishes the finished picture to other apps.
            resolver.update(uri, ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) }, null, null)
        }
        return uri
    }
}
