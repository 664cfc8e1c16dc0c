package li.yapp.sdk.core.domain.entity

/**
 * What to open once a product is bought: the address to launch for the billing product id.
 */
data class AppLaunchInfo(
    val launchUri: String,
    val billingProductId: String,
)
