/*
 * Name component built from text fields; the composite rules derive its required, readonly and
 * value state.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance

/** 氏名の部品：姓と名、任意でそのフリガナ */
data class InputNameComponentInfo(
    override val key: String,
    val lastNameFieldInfo: InputTextComponentInfo,
    val firstNameFieldInfo: InputTextComponentInfo,
    val lastNameKanaFieldInfo: InputTextComponentInfo?,
    val firstNameKanaFieldInfo: InputTextComponentInfo?,
    val appearance: Appearance,
    override val widthPercent: Float,
) : CompositeInputComponentInfo {

    /**
     * Rebuilt on every read: the last and first names always, then the kana fields only when
     * present, giving two to four fields.
     */
    override val inputComponents: List<InputComponentInfo>
        get() = listOfNotNull(
            lastNameFieldInfo,
            firstNameFieldInfo,
            lastNameKanaFieldInfo,
            firstNameKanaFieldInfo,
        )

    data class Appearance(
        val margin: MarginAppearance,
    )
}
