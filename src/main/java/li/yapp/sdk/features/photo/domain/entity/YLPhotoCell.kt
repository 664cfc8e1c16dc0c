package li.yapp.sdk.features.photo.domain.entity

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLLink

/**
 * One gallery of an album: its title, cover image (content) and the link that opens it. Kept for
 * Gson, as the list is passed on as JSON and read back as [YLPhotoDetailCell]s.
 */
@Keep
data class YLPhotoCell(
    val id: String,
    val title: String?,
    val link: YLLink,
    val content: YLContent,
)
