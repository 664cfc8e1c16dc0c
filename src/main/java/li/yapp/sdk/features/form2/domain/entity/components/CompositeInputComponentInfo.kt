/*
 * Derives required, readonly and hasValue from the sub-fields instead of storing them.
 */
package li.yapp.sdk.features.form2.domain.entity.components

/**
 * 複数の入力欄からなる部品（住所、氏名、日付）
 *
 * 値は [inputComponents] のそれぞれが持ち、送信もそれぞれのキーで行います。
 */
interface CompositeInputComponentInfo : InputComponentInfo {
    val inputComponents: List<InputComponentInfo>

    override val required: Boolean
        get() = inputComponents.any { it.required }

    /**
     * An empty list counts as readonly, since all is true when there are no elements.
     */
    override val readonly: Boolean
        get() = inputComponents.all { it.readonly }

    /** 必須の欄がすべて埋まり、少なくとも一つの欄に値がある */
    override fun hasValue(): Boolean =
        inputComponents.filter { it.required }.all { it.hasValue() } && inputComponents.any { it.hasValue() }
}
