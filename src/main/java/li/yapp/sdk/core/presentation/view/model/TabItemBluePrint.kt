package li.yapp.sdk.core.presentation.view.model

import androidx.compose.ui.graphics.Color

/**
 * What a tab of the tab bar shows: its index, label, icon and colours, and whether it is selected.
 */
data class TabItemBluePrint(
    val index: Int,
    val title: String,
    val icon: TabIconBluePrint,
    val selectedColor: Color,
    val unselectedColor: Color,
    val isSelected: Boolean = false,
    val isTextHidden: Boolean = false,
    val isTextBold: Boolean = false,
) {
    /**
     * The tab bar's names for the same values: the tag is the index, the tint the selected colour
     * and the icon tint the unselected one.
     */
    constructor(
        tag: Int,
        label: String,
        icon: TabIconBluePrint,
        tintColor: Color,
        iconTintColor: Color,
        textHidden: Boolean,
        textBold: Boolean,
    ) : this(
        index = tag,
        title = label,
        icon = icon,
        selectedColor = tintColor,
        unselectedColor = iconTintColor,
        isTextHidden = textHidden,
        isTextBold = textBold,
    )
}
