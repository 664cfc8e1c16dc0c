/*
 * Takes a bitmap loaded by Glide, writes it as a full-quality JPEG into a new pictures entry
 * created through UriUtil, and then has the share dialog show an alert naming that entry's URI.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import li.yapp.sdk.core.util.UriUtil
import li.yapp.sdk.core.util.YLFileUtil

class SaveImageTarget(
    private val activity: Activity,
    private val dialog: YLShareMenuDialog
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val fileName = YLFileUtil.defaultImageFileName
        UriUtil.createPicturesFile(activity, fileName, "image/jpeg") {
            activity.contentResolver.openOutputStream(it, "w")?.use {
                // Quality 100 is the highest JPEG setting, and use closes the stream once compress
                // returns.
                resource.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            dialog.showWallPaperAlert(activity, it.toString())
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
