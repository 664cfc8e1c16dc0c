package li.yapp.sdk.features.auth.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Ties this device to the signed-in member's account.
 */
@Keep
class CreateDeviceRelationRequestBody(
    @SerializedName("email")
    val email: String,
)
