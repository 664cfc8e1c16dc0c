/*
 * One-shot layout listener that defers barcode rendering until the ImageView has been measured,
 * then subscribes a BarcodeImageSetter to the barcode LiveData for the fragment's view lifetime.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.view.View
import android.widget.ImageView

import androidx.lifecycle.LiveData

import li.yapp.sdk.features.point2.domain.entity.PointCardLayout

internal class BarcodeLayoutListener(private val liveData: LiveData<PointCardLayout.Barcode?>, private val fragment: YLPointCardContentFragment, private val imageView: ImageView) : View.OnLayoutChangeListener {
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
        // Removed first so later layout passes never add further observers.
        view.removeOnLayoutChangeListener(this)
        liveData.observe(
            fragment.viewLifecycleOwner, LambdaObserver(
                BarcodeImageSetter(imageView)
            )
        )
    }
}
