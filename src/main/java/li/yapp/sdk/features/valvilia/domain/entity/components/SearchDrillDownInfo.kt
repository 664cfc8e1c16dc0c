/*
 * One filter row of the drill-down kind, plus the list item type its screens show.
 */
package li.yapp.sdk.features.valvilia.domain.entity.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A filter row that opens a drill-down (category, brand, colour, size): its title, the chosen
 * values' labels, and whether it can be opened (colours and sizes need their list first).
 */
data class SearchDrillDownInfo(
    val section: Section,
    val title: String,
    val selectedLabel: String,
    val isActive: Boolean,
) {
    /**
     * Which drill-down a row opens; COLOR and SIZE also tag SearchMultipleSelectionInfo.
     */
    enum class Section { CATEGORY, BRAND, COLOR, SIZE }

    /**
     * One value of a drill-down list; selection keys compare by value.
     */
    @Parcelize
    data class ListItem(
        val itemId: String = "",
        val label: String = "",
    ) : Parcelable
}
