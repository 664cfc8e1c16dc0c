/*
 * Takes a bitmap loaded by Glide for sharing with other apps. It derives a file name from the
 * dialog's image URL and saves one JPEG copy to the pictures collection. It writes a second copy
 * under the cache's images folder and opens a share chooser. The chooser carries that cached
 * file's FileProvider URI along with the dialog's share text and MIME type. An IOException at any
 * step shows a toast and is recorded with New Relic instead of propagating.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.newrelic.agent.android.NewRelic
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import li.yapp.sdk.R
import li.yapp.sdk.core.util.UriUtil
import li.yapp.sdk.core.util.YLFileUtil

class ShareImageTarget(
    private val activity: Activity,
    private val dialog: YLShareMenuDialog
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            // File(it).name keeps only the text after the last separator, so the write stays
            // inside the images folder. Empty, "." or ".." fall back to the default name. For
            // example, ".../photos/cat.jpg" becomes "cat.jpg".
            val defaultSrc = Uri.parse(dialog.imageUrl).lastPathSegment
                ?.let { File(it).name }
                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                ?: YLFileUtil.defaultImageFileName
            UriUtil.createPicturesFile(activity, defaultSrc, "image/jpeg") {
                activity.contentResolver.openOutputStream(it, "w")?.use {
                    resource.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
            }
            // The cached copy is the one handed to other apps through the FileProvider.
            val inPath = File(activity.cacheDir, "images")
            val imageFile = File(inPath, defaultSrc)
            // The folder must exist before FileOutputStream opens the file; otherwise the open
            // fails with an IOException and lands in the catch below.
            if (!inPath.exists()) {
                inPath.mkdirs()
            }
            FileOutputStream(imageFile).use {
                resource.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            // getUriForFile needs the file to lie under a path configured for this authority,
            // which is why the cache copy is shared rather than the pictures entry.
            val uri = FileProvider.getUriForFile(activity, activity.getString(R.string.fileProvider_authorities), imageFile)
            ShareCompat.IntentBuilder(activity).run {
                setText(dialog.getShareText())
                setType(dialog.mimeType)
                setChooserTitle(activity.getText(R.string.share_menu_title))
                setStream(uri)
                startChooser()
            }
        } catch (e: IOException) {
            Toast.makeText(activity, R.string.no_data_found, Toast.LENGTH_LONG).show()
            NewRelic.recordHandledException(
                e,
                mapOf<String, String>("errorNo" to "202311-78")
            )
        }

    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
