package li.yapp.sdk.features.valvilia.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchViewAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo

/**
 * What the filter screen opens with: where the store is, its filters, the current search and
 * the screen's look.
 */
@Parcelize
data class SearchInfo(
    val baseUrl: String,
    val tabBarId: String,
    val queryParams: QueryParamInfo,
    val currentParam: SearchParam,
    val appearance: SearchViewAppearance,
) : Parcelable
