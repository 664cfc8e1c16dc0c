/*
 * Builds a shop select component. It first maps the params as a plain select, copies every field
 * from that result, and adds locationMap, which maps item ids to LatLng positions.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.domain.entity.components.InputShopSelectComponentInfo

/**
 * type "shop_select" の部品：選択肢は店舗で、位置（latitude / longitude）のある店舗は現在地から近い順にも並べられます
 */
class BottomSheetShopParamsMapper(
    application: Application,
    private val bottomSheetParamsMapper: BottomSheetParamsMapper,
) {

    fun mapToEntity(params: FormLayoutInfoJSON.ParamsJSON, widthPercent: Float): InputShopSelectComponentInfo {
        // Selection filtering, defaults and appearance all come from the select mapper, so shop
        // components follow the same rules.
        val select = bottomSheetParamsMapper.mapToEntity(params, widthPercent)
        // Read from the raw JSON groups. Only items with an id, a latitude and a longitude all
        // present get an entry, and if two items share an id, toMap keeps the later one.
        val locationMap = params.itemGroups.orEmpty()
            .flatMap { it.items.orEmpty() }
            .mapNotNull { item ->
                val id = item.id ?: return@mapNotNull null
                val latitude = item.latitude ?: return@mapNotNull null
                val longitude = item.longitude ?: return@mapNotNull null
                id to LatLng(latitude, longitude)
            }
            .toMap()
        return InputShopSelectComponentInfo(
            key = select.key,
            name = select.name,
            placeholder = select.placeholder,
            required = select.required,
            readonly = select.readonly,
            selectionIds = select.selectionIds,
            itemGroups = select.itemGroups,
            groupStyle = select.groupStyle,
            multipleSelection = select.multipleSelection,
            maxSelection = select.maxSelection,
            appearance = select.appearance,
            locationMap = locationMap,
            widthPercent = widthPercent,
        )
    }
}
