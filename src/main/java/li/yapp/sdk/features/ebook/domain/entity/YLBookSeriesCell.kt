/*
 * One series entry pairing a title and image URL with a link.
 */
package li.yapp.sdk.features.ebook.domain.entity

import li.yapp.sdk.model.gson.YLLink

data class YLBookSeriesCell(
    val title: String,
    val imageUrl: String,
    val link: YLLink,
)
