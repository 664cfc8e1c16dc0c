/*
 * Keeps the reader's light flag and set-up state as LiveData and offers the helpers the reader
 * needs: scanner options for a format mask, the light button's colours and the choice of a
 * matching code. State only moves through settingDownloadStart, settingDownloadEnd and
 * barcodeReaderReady as the caller invokes them; nothing here checks their order.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import li.yapp.sdk.R
import li.yapp.sdk.features.barcode.domain.entity.LightButtonInfo

/**
 * The barcode reader: the scanner module's set-up, the camera light, and which of the codes in
 * the frame is the one asked for.
 */
class YLBarcodeReaderViewModel(application: Application) : AndroidViewModel(application) {

    enum class State {
        Initial,
        Setting,
        SettingCompleted,
        BarcodeReaderReady,
    }

    /**
     * Starts at Initial; no method here moves it back.
     */
    private val _state = MutableLiveData(State.Initial)
    val state: LiveData<State> = _state

    private val onLight = MutableLiveData(false)

    fun isOnLightButton(): LiveData<Boolean> = onLight

    fun setOnLight(on: Boolean) {
        // Writes only when the value changes, so observers are not notified again for a repeated
        // value.
        if (onLight.value != on) onLight.value = on
    }

    /**
     * Light off: a light icon on a dark, half transparent button; light on: the colours swapped,
     * opaque.
     */
    fun getLightButtonInfo(isOnLight: Boolean): LightButtonInfo {
        val context = getApplication<Application>()
        val icon = context.getColor(R.color.barcode_reader_light_off_icon_color)
        val back = context.getColor(R.color.barcode_reader_light_off_icon_back_color)
        // Both states reuse the two light-off resource colours, swapped when the light is on.
        return if (isOnLight) {
            LightButtonInfo(buttonIconColor = back, buttonIconBackColor = icon, buttonIconBackColorAlpha = 1.0f)
        } else {
            LightButtonInfo(buttonIconColor = icon, buttonIconBackColor = back, buttonIconBackColorAlpha = 0.5f)
        }
    }

    fun createBarcodeScannerOptions(barcodeFormat: Int): BarcodeScannerOptions =
        BarcodeScannerOptions.Builder().setBarcodeFormats(barcodeFormat).build()

    /**
     * The text of the first code of the asked formats (a Barcode.FORMAT_* mask; 0 is any) in the
     * frame, or null.
     */
    fun detectRequiredBarcode(barcodeFormat: Int, barcodes: List<Barcode>): String? =
        barcodes.firstOrNull { barcode ->
            (barcodeFormat == Barcode.FORMAT_ALL_FORMATS || barcode.format and barcodeFormat != 0) &&
                !barcode.rawValue.isNullOrEmpty()
        }?.rawValue

    fun settingDownloadStart() {
        _state.value = State.Setting
    }

    fun settingDownloadEnd() {
        _state.value = State.SettingCompleted
    }

    fun barcodeReaderReady() {
        _state.value = State.BarcodeReaderReady
    }
}
