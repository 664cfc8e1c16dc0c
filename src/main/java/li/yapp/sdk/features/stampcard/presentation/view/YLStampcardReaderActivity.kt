/*
 * Narrows the shared barcode reader to QR codes, turns off its history, and ends each read as an
 * activity result.
 */
package li.yapp.sdk.features.stampcard.presentation.view

import android.content.Intent
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity

/**
 * Reads a stamp's QR code for YLStampcardFragment: the read text comes back as
 * INTENT_RESULT_BARCODE, with EX_IS_VALID_BARCODE set; reads are not kept in a history.
 */
class YLStampcardReaderActivity : YLBarcodeReaderActivity() {

    /**
     * Format mask handed to the base reader; only the QR bit is set.
     */
    override val defaultFormats: Int
        get() = FORMAT_QR_CODE

    override val showHistoryByDefault: Boolean
        get() = false

    /**
     * An empty read still finishes with RESULT_OK, so callers must check EXTRA_IS_VALID_BARCODE,
     * which is false then, before they use the text.
     */
    override fun finishActivity(url: String) {
        setResult(
            RESULT_OK,
            Intent().putExtra(EXTRA_IS_VALID_BARCODE, url.isNotEmpty()).putExtra(EXTRA_RESULT_BARCODE, url),
        )
        finish()
    }

    companion object {
        const val EXTRA_IS_VALID_BARCODE = "EX_IS_VALID_BARCODE"
        const val EXTRA_RESULT_BARCODE = "INTENT_RESULT_BARCODE"

        /** Barcode.FORMAT_QR_CODE */
        private const val FORMAT_QR_CODE = 256
    }
}
