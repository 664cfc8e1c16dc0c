package li.yapp.sdk.core.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The member id this installation knows, sent to the content server to be matched.
 */
@Keep
class MemberIdRequestBody(
    @SerializedName("member_id")
    val memberId: String,
)
