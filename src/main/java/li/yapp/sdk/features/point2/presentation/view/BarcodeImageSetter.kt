/*
 * Encodes a point card barcode into an ImageView at the view's measured size; because it is a
 * function of a nullable barcode, it plugs into LambdaObserver so LiveData can drive it.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.widget.ImageView

import com.newrelic.agent.android.NewRelic

import com.journeyapps.barcodescanner.BarcodeEncoder

import li.yapp.sdk.features.point2.domain.entity.PointCardLayout

internal class BarcodeImageSetter(private val view: ImageView) :
    (PointCardLayout.Barcode?) -> Unit {
    override fun invoke(barcode: PointCardLayout.Barcode?) {
        // A null barcode, type or format skips apply, so the chain is null and the image is
        // cleared; otherwise apply returns the format and the clear below is skipped.
        if (barcode?.type?.format?.apply {
                try {
                    view.setImageBitmap(
                        BarcodeEncoder().encodeBitmap(
                            barcode.pinCode,
                            this,
                            view.measuredWidth,
                            view.measuredHeight,
                        )
                    )
                } catch (e: Exception) {
                    // On encoding failure the pin code and format are reported before the image is
                    // cleared.
                    NewRelic.recordHandledException(
                        e,
                        mapOf(
                            "errorNo" to "202311-254",
                            "data" to mapOf(
                                "pinCode" to barcode.pinCode,
                                "format" to this,
                            )
                        )
                    )
                    view.setImageDrawable(null)
                }
            } == null
        ) {
            view.setImageDrawable(null)
        }
    }
}
