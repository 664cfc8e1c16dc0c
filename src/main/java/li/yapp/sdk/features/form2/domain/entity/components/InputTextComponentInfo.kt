/*
 * Text field whose value is a mutable property, updated as the user types, with its limits in
 * Regulation and its styles in Appearance.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import androidx.annotation.ColorInt
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance

/**
 * 1 行または複数行の文字入力欄
 *
 * [value] は入力中の値で、入力欄の編集に合わせて書き換えられます。
 * [inputType] が [InputType.Barcode] のときは [availableBarcodeTypes] の種類のバーコードを読み取って入力できます。
 */
data class InputTextComponentInfo(
    override val key: String,
    val name: String,
    var value: String,
    val placeholder: String,
    override val required: Boolean,
    override val readonly: Boolean,
    val inputType: InputType,
    val regulation: Regulation,
    val availableBarcodeTypes: Int,
    val appearance: Appearance,
    override val widthPercent: Float,
) : InputComponentInfo {

    /**
     * Any non-empty text counts, spaces included; the length and regexp limits are not checked
     * here.
     */
    override fun hasValue(): Boolean = value.isNotEmpty()

    /**
     * The mapper sets this from the input_type string, and unknown strings end up as Text.
     */
    enum class InputType {
        Text, MultiLine, Number, Email, Phone, Url, Password, ZipCode, Barcode
    }

    /** 入力値の制約：文字数と、値が一致すべき正規表現（一致しないときのメッセージ付き） */
    data class Regulation(
        val minLength: Int,
        val maxLength: Int,
        val regexps: List<Regexp>,
    ) {
        /**
         * The pattern and message are kept as strings, and the message is empty when the JSON
         * gives none.
         */
        data class Regexp(
            val regexp: String,
            val errorMessage: String,
        )
    }

    /**
     * backgroundTintShape is the focused style, built from the JSON's focused background.
     */
    data class Appearance(
        val itemTitle: TextAppearance,
        val text: TextAppearance,
        @ColorInt val placeholderTextColor: Int,
        val backgroundShape: BackgroundShapeAppearance,
        val backgroundTintShape: BackgroundShapeAppearance,
        val margin: MarginAppearance,
        val error: ErrorAppearance,
    )
}
