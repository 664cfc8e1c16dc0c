package li.yapp.sdk.features.news.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Likes (POST) or unlikes (DELETE) the news article id for the device token.
 */
@Keep
class LikeRequestBody(
    @SerializedName("id")
    val id: String,
    @SerializedName("token")
    val token: String,
)
