package li.yapp.sdk.features.photo.domain.entity

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLLink

/**
 * One photo of a gallery: the thumbnail is content's src, the full image the link's href.
 */
@Keep
data class YLPhotoDetailCell(
    val id: String,
    val title: String?,
    val link: YLLink,
    val content: YLContent,
    val summary: String = "",
)
