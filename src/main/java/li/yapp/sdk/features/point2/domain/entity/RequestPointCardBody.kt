package li.yapp.sdk.features.point2.domain.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Asks for the member's point card with the member's token.
 */
@Keep
class RequestPointCardBody(
    @SerializedName("token")
    val token: String,
)
