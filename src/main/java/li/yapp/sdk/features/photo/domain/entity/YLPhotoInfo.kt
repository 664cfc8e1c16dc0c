package li.yapp.sdk.features.photo.domain.entity

/**
 * An album: its id and title for tracking, and its galleries.
 */
data class YLPhotoInfo(
    val id: String,
    val title: String,
    val cells: List<YLPhotoCell>,
)
