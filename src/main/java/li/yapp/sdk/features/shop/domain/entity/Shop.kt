package li.yapp.sdk.features.shop.domain.entity

/**
 * A shop found by a GPS check-in: the same data the shop list dialog takes.
 */
typealias Shop = CheckinShopData
