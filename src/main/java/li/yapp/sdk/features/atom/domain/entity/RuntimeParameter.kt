/*
 * Request values known only on the device, each kind a nested class.
 */
package li.yapp.sdk.features.atom.domain.entity

/**
 * A value known only on the device that a block's data request may carry, such as where the user
 * is now.
 */
sealed interface RuntimeParameter {
    /**
     * A data class, so equal coordinates compare equal and collapse in a set.
     */
    data class CurrentLocation(
        val latitude: Double,
        val longitude: Double,
    ) : RuntimeParameter
}
