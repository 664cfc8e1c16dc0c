package li.yapp.sdk.features.ar.domain.entity

/**
 * The AR screen: its images, and the screen name and id its screen event sends (no event when
 * screenName is null).
 */
data class YLARCoreAugmentedImageData(
    val id: String?,
    val screenName: String?,
    val contents: List<YLARCoreAugmentedImageContent>,
)
