/*
 * Carries the sort list together with the radio colours and both text styles, and answers each
 * style query by a selected flag, so a sort row draws itself as chosen or not.
 */
package li.yapp.sdk.features.valvilia.domain.entity.components

import li.yapp.sdk.features.valvilia.domain.entity.appearance.RadioButtonAppearance
import li.yapp.sdk.features.valvilia.domain.entity.appearance.TextAppearance

/**
 * The sort row of the filter screen: its sorts (the chosen one flagged defaultFlg) drawn with the
 * store's radio button colours and title texts.
 */
data class SearchSortInfo(
    val title: String,
    var sorts: List<QueryParamInfo.Sort>,
    val radioButton: RadioButtonAppearance,
    val text: TextAppearance,
    val selectedText: TextAppearance,
) {
    /**
     * A new ButtonAppearance is built on every read, so two reads are equal by value but are not
     * the same object.
     */
    val appearance: ButtonAppearance
        get() = ButtonAppearance(radioButton.selectedColor, radioButton.unselectedColor)

    data class ButtonAppearance(val selectedButtonColor: Int, val unselectedButtonColor: Int)

    fun getSortTextColor(selected: Boolean) = if (selected) selectedText.color else text.color

    /** A Typeface style. */
    fun getSortTextWeight(selected: Boolean) = if (selected) selectedText.style else text.style

    /** In sp. */
    fun getSortTextSize(selected: Boolean) = if (selected) selectedText.size else text.size
}
