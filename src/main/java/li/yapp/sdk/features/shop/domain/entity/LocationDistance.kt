package li.yapp.sdk.features.shop.domain.entity

/**
 * How far a shop is from the user, in kilometres.
 */
data class LocationDistance(val distance: Double)
