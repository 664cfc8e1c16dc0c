/*
 * Maps the answer's shops one to one into CheckinShopData, keeping their order and flattening each
 * analytics event into three strings.
 */
package li.yapp.sdk.features.shop.data.api.mapper

import li.yapp.sdk.features.shop.data.api.GPSCheckinJSON
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData

/**
 * Turns a check-in answer into the shops to offer; a refused check-in offers none.
 */
class CheckinMapper {

    fun mapToShops(json: GPSCheckinJSON): List<CheckinShopData> {
        if (!json.result) return emptyList()
        return json.shops.map {
            // A shop without analytics gets empty category, action and label, because the safe
            // call yields null and orEmpty turns that into "".
            CheckinShopData(
                id = it.id,
                title = it.title,
                address = it.address,
                transitionUrl = it.transitionUrl,
                analyticsCategory = it.analytics?.category.orEmpty(),
                analyticsAction = it.analytics?.action.orEmpty(),
                analyticsLabel = it.analytics?.label.orEmpty(),
            )
        }
    }
}
