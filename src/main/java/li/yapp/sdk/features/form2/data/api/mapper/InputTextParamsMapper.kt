/*
 * Maps "input_text" params to an InputTextComponentInfo; the name mapper also reuses it for each
 * of its fields. Missing strings become empty, missing flags false, and the length limits default
 * to 0 and Int.MAX_VALUE. The input type is read from a fixed list of names. The barcode names are
 * looked up in BARCODE_FORMATS and merged into one ML Kit format mask. Text, background, focus and
 * error styles come from AppearanceMapping with the shared default colours and sizes.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import android.graphics.Color
import com.google.mlkit.vision.barcode.common.Barcode
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo

/**
 * type "input_text" の部品（住所・氏名の各欄にも使います）
 *
 * 文字数の制限が無ければ 0〜上限なし。`barcode_types` は読み取れるバーコードの種類で、ML Kit の形式のビットの和にします
 * （無ければ QR コード）。
 */
class InputTextParamsMapper(application: Application) {

    private val appearance = AppearanceMapping(application.resources.displayMetrics.density)

    /**
     * Regexp entries without a pattern are skipped, and a missing message becomes empty. For
     * barcodes, unknown names are ignored and the rest are ORed together. So ["ean_13", "qr_code"]
     * gives FORMAT_EAN_13 or FORMAT_QR_CODE, and repeated names change nothing. A null list, an
     * empty list, or a list of only unknown names folds to 0 and falls back to FORMAT_QR_CODE.
     */
    fun mapToEntity(params: FormLayoutInfoJSON.ParamsJSON, widthPercent: Float): InputTextComponentInfo {
        val appearanceJSON = params.appearance
        return InputTextComponentInfo(
            key = params.key.orEmpty(),
            name = params.name.orEmpty(),
            value = params.value.orEmpty(),
            placeholder = params.placeholder.orEmpty(),
            required = params.required ?: false,
            readonly = params.readonly ?: false,
            inputType = mapInputType(params.inputType),
            regulation = InputTextComponentInfo.Regulation(
                minLength = params.minLength ?: 0,
                maxLength = params.maxLength ?: Int.MAX_VALUE,
                regexps = params.regexps.orEmpty().mapNotNull { regexp ->
                    regexp.regexp?.let { InputTextComponentInfo.Regulation.Regexp(it, regexp.errorMessage.orEmpty()) }
                },
            ),
            availableBarcodeTypes = params.barcodeTypes
                ?.mapNotNull { BARCODE_FORMATS[it] }
                ?.fold(0) { acc, format -> acc or format }
                ?.takeIf { it != 0 }
                ?: Barcode.FORMAT_QR_CODE,
            appearance = InputTextComponentInfo.Appearance(
                itemTitle = appearance.text(appearanceJSON?.title, AppearanceMapping.SUB_TEXT_COLOR, AppearanceMapping.SMALL_TEXT_SIZE),
                text = appearance.text(appearanceJSON?.text, AppearanceMapping.TEXT_COLOR, AppearanceMapping.TEXT_SIZE),
                placeholderTextColor = appearance.color(appearanceJSON?.placeholderColor, AppearanceMapping.PLACEHOLDER_COLOR),
                backgroundShape = appearance.background(appearanceJSON?.background, Color.WHITE, AppearanceMapping.BORDER_COLOR),
                backgroundTintShape = appearance.background(
                    appearanceJSON?.focusedBackground,
                    Color.WHITE,
                    AppearanceMapping.ACCENT_COLOR,
                ),
                margin = appearance.margin(appearanceJSON),
                error = appearance.error(appearanceJSON?.error),
            ),
            widthPercent = widthPercent,
        )
    }

    /**
     * Names must match exactly and in lower case. Null or any other name, including a different
     * casing, gives plain Text.
     */
    private fun mapInputType(inputType: String?): InputTextComponentInfo.InputType = when (inputType) {
        "multiline" -> InputTextComponentInfo.InputType.MultiLine
        "number" -> InputTextComponentInfo.InputType.Number
        "email" -> InputTextComponentInfo.InputType.Email
        "tel" -> InputTextComponentInfo.InputType.Phone
        "url" -> InputTextComponentInfo.InputType.Url
        "password" -> InputTextComponentInfo.InputType.Password
        "zip_code" -> InputTextComponentInfo.InputType.ZipCode
        "barcode" -> InputTextComponentInfo.InputType.Barcode
        else -> InputTextComponentInfo.InputType.Text
    }

    companion object {
        /**
         * Keys are the names used in `barcode_types`. Values are ML Kit format flags, which can be
         * combined with or.
         */
        private val BARCODE_FORMATS = mapOf(
            "code_128" to Barcode.FORMAT_CODE_128,
            "code_39" to Barcode.FORMAT_CODE_39,
            "code_93" to Barcode.FORMAT_CODE_93,
            "codabar" to Barcode.FORMAT_CODABAR,
            "data_matrix" to Barcode.FORMAT_DATA_MATRIX,
            "ean_13" to Barcode.FORMAT_EAN_13,
            "ean_8" to Barcode.FORMAT_EAN_8,
            "itf" to Barcode.FORMAT_ITF,
            "qr_code" to Barcode.FORMAT_QR_CODE,
            "upc_a" to Barcode.FORMAT_UPC_A,
            "upc_e" to Barcode.FORMAT_UPC_E,
            "pdf417" to Barcode.FORMAT_PDF417,
            "aztec" to Barcode.FORMAT_AZTEC,
        )
    }
}
