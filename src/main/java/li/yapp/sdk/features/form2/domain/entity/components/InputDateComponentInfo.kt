/*
 * Date component whose fields hold the entered year, month and day as mutable strings, so typing
 * updates them in place.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance

/**
 * 日付の部品：1 つ以上の日付欄（[fields]）を持ち、各欄は年・月・日のうち [Field.inputType] の部分を入力します
 */
data class InputDateComponentInfo(
    override val key: String,
    val fields: List<Field>,
    val appearance: Appearance,
    override val widthPercent: Float,
) : CompositeInputComponentInfo {

    /**
     * The fields are the composite's inputs, so required and hasValue follow from them.
     */
    override val inputComponents: List<InputComponentInfo>
        get() = fields

    /**
     * In a field's inputType, these appear in the order of its format letters.
     */
    enum class InputType {
        Year, Month, Day
    }

    /**
     * 1 つの日付欄
     *
     * [year] / [month] / [day] は入力中の文字列です。[minDate] / [maxDate] は "yyyy-MM-dd" の範囲（空は制限なし）。
     * [focusTargetState] はフォーカスのある部分です。
     */
    data class Field(
        override val key: String,
        val name: String,
        override val required: Boolean,
        override val readonly: Boolean,
        val inputType: List<InputType>,
        var year: String,
        var month: String,
        var day: String,
        val minDate: String,
        val maxDate: String,
        override val widthPercent: Float,
    ) : InputComponentInfo {

        /**
         * Declared in the body, so it is left out of equals, hashCode and copy; a copied field
         * starts with no focus.
         */
        var focusTargetState: Key? = null

        /**
         * Names the part that has focus, and is kept separate from InputType.
         */
        enum class Key {
            YEAR, MONTH, DAY
        }

        /** 表示している部分がすべて入力されている */
        override fun hasValue(): Boolean = inputType.all { partOf(it).isNotEmpty() }

        /** 表示している部分のどれかが入力されている */
        fun hasAnyValue(): Boolean = inputType.any { partOf(it).isNotEmpty() }

        /**
         * Maps a part to its string. hasValue and hasAnyValue only look at the parts listed in
         * inputType, so an empty inputType makes hasValue true and hasAnyValue false.
         */
        private fun partOf(type: InputType): String = when (type) {
            InputType.Year -> year
            InputType.Month -> month
            InputType.Day -> day
        }
    }

    data class Appearance(
        val itemTitle: TextAppearance,
        val text: TextAppearance,
        val backgroundShape: BackgroundShapeAppearance,
        val backgroundTintShape: BackgroundShapeAppearance,
        val marginAppearance: MarginAppearance,
        val error: ErrorAppearance,
    )
}
