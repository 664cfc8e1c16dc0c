package li.yapp.sdk.features.point2.domain.entity

import androidx.annotation.Keep

/**
 * The body of the point card request: the member's token, which tells the server whose card to
 * answer with.
 */
@Keep
data class RequestPointCardBody(
    val token: String,
)
