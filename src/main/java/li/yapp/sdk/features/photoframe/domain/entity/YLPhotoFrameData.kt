package li.yapp.sdk.features.photoframe.domain.entity

/**
 * The photo-frame screen: its frames, and the screen name and id its screen event sends (no
 * event when screenName is null).
 */
data class YLPhotoFrameData(
    val id: String?,
    val screenName: String?,
    val cells: List<YLPhotoFrameCell>,
)
