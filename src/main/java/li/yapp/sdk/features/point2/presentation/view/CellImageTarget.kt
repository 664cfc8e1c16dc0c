/*
 * Glide target for a point card cell's background image: the loaded bitmap is fitted to the
 * content container's width, cropped to its height and shown in the cell image. When the
 * container's size is not settled yet, the same work is handed to a CellImageLayoutListener, which
 * runs it after the next layout.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.core.view.ViewCompat

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import kotlin.math.min

import li.yapp.sdk.databinding.CellPointCardBinding

internal class CellImageTarget(private val binding: CellPointCardBinding) :
    CustomTarget<Bitmap>() {

    /**
     * Glide may reuse the bitmap after clearing, so the view must stop referencing it.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        binding.image.setImageDrawable(null)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (resource.width > 0 && resource.height > 0) {

            binding.contentContainer.apply {
                // A size is trusted only when the container has been laid out and no new layout is
                // pending; otherwise width and height may be stale or zero.
                if (ViewCompat.isLaidOut(this) && isLayoutRequested.not()) {
                    if (width > 0 && height > 0) {
                        val bitmap = Bitmap.createScaledBitmap(
                            resource,
                            width,
                            resource.height * width / resource.width,
                            false
                        )
                        val cropped = Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            width,
                            min(height, bitmap.height)
                        )
                        binding.image.setImageBitmap(cropped)
                    } else {
                        binding.image.setImageDrawable(null)
                    }
                } else {
                    addOnLayoutChangeListener(
                        CellImageLayoutListener(
                            binding,
                            resource
                        )
                    )
                }
            }
        } else {
            binding.image.setImageDrawable(null)
        }
    }
}
