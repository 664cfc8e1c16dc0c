/*
 * After the next layout of the observed view, fits the source bitmap to that view's width at its
 * aspect ratio, crops the top to the view's height and shows it in the cell image.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.graphics.Bitmap
import android.view.View

import kotlin.math.min

import li.yapp.sdk.databinding.CellPointCardBinding

internal class CellImageLayoutListener(private val binding: CellPointCardBinding, private val sourceBitmap: Bitmap) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        if (view.width > 0 && view.height > 0) {
            // For example, a 400x300 source in a 200x100 view scales to 200x150 by integer
            // division and is cropped to 200x100; in a 200x200 view the crop stays 200x150.
            val bitmap = Bitmap.createScaledBitmap(
                sourceBitmap,
                view.width,
                sourceBitmap.height * view.width / sourceBitmap.width,
                false
            )
            val cropped = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                view.width,
                min(view.height, bitmap.height)
            )
            binding.image.setImageBitmap(cropped)
        } else {
            binding.image.setImageDrawable(null)
        }
    }
}
