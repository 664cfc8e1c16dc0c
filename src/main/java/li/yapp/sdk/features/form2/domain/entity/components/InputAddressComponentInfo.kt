/*
 * Groups the address fields into one composite input, so required, readonly and hasValue all
 * follow from the fields.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance

/**
 * 住所の部品：郵便番号、都道府県、市区町村と、任意の住所 1〜3
 *
 * 郵便番号が入力されると、その住所で他の欄を埋められます。
 */
data class InputAddressComponentInfo(
    override val key: String,
    val zipCodeFieldInfo: InputTextComponentInfo,
    val prefectureFieldInfo: InputSelectComponentInfo,
    val cityFieldInfo: InputTextComponentInfo,
    val address1FieldInfo: InputTextComponentInfo?,
    val address2FieldInfo: InputTextComponentInfo?,
    val address3FieldInfo: InputTextComponentInfo?,
    val appearance: Appearance,
    override val widthPercent: Float,
) : CompositeInputComponentInfo {

    /**
     * Rebuilt on every read, in fixed order from zip code to address 3. Missing optional lines are
     * skipped, so the list holds three to six fields.
     */
    override val inputComponents: List<InputComponentInfo>
        get() = listOfNotNull(
            zipCodeFieldInfo,
            prefectureFieldInfo,
            cityFieldInfo,
            address1FieldInfo,
            address2FieldInfo,
            address3FieldInfo,
        )

    data class Appearance(
        val margin: MarginAppearance,
    )
}
