/*
 * Gson reads the member-id sync answer here; a missing key leaves memberId null and isSyncNeeded
 * false.
 */
package li.yapp.sdk.core.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The content server's answer to a member id: the id it holds for this installation and whether
 * the app should take it over.
 */
@Keep
class SDKMemberIdJSON {
    @SerializedName("member_id")
    var memberId: String? = null

    @SerializedName("is_sync_needed")
    var isSyncNeeded: Boolean = false
}
