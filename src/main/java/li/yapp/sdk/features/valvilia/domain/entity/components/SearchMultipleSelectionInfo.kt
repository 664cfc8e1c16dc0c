package li.yapp.sdk.features.valvilia.domain.entity.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchSelectionAppearance

/**
 * What a colour or size drill-down opens with: its section, title and look.
 */
@Parcelize
data class SearchMultipleSelectionInfo(
    val section: SearchDrillDownInfo.Section,
    val title: String,
    val appearance: SearchSelectionAppearance,
) : Parcelable
