package li.yapp.sdk.features.photo.domain.entity

/**
 * A gallery: its id and title for tracking, whether the grid crops thumbnails square, and its
 * photos.
 */
data class YLPhotoDetailInfo(
    val id: String,
    val title: String,
    val isSquare: Boolean,
    val cells: List<YLPhotoDetailCell>,
)
