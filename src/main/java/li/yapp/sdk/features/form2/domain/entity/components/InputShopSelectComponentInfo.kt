package li.yapp.sdk.features.form2.domain.entity.components

import com.google.android.gms.maps.model.LatLng

/**
 * 店舗から選ぶ部品
 *
 * [locationMap] は店舗（項目 id）の位置で、現在地から近い店舗のグループを作るのに使います。
 */
data class InputShopSelectComponentInfo(
    override val key: String,
    override val name: String,
    override val placeholder: String,
    override val required: Boolean,
    override val readonly: Boolean,
    override val selectionIds: MutableList<String>,
    override val itemGroups: List<SelectComponentInfo.ItemGroup>,
    override val groupStyle: SelectComponentInfo.GroupStyle,
    override val multipleSelection: Boolean,
    override val maxSelection: Int,
    override val appearance: SelectComponentInfo.Appearance,
    val locationMap: Map<String, LatLng>,
    override val widthPercent: Float,
) : SelectComponentInfo
