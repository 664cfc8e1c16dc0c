package li.yapp.sdk.features.video.domain.entry

import android.net.Uri

/**
 * One video of the list: linkUri is what plays (Uri.EMPTY when the entry has no link) and
 * imageUrlString its thumbnail ("" when none).
 */
data class YLVideoContent(
    val id: String,
    val title: String,
    val linkUri: Uri,
    val imageUrlString: String,
)
