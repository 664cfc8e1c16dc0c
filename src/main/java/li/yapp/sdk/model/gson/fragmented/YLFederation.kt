/*
 * Pairs a partner name with this installation's id at that partner.
 */
package li.yapp.sdk.model.gson.fragmented

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * An id this installation has at a partner service, as the bootstrap answer gives it. Web pages ask
 * for it by the service's name.
 */
@Keep
class YLFederation(
    var name: String = "",
    var id: String = "",
) {
    /**
     * value equals the JSON string, so a name read as text can be compared with it.
     */
    enum class Name(val value: String) {
        @SerializedName("karte")
        KARTE("karte"),
    }
}
