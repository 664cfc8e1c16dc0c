/*
 * Holds the partner-service ids of the bootstrap answer, read under the JSON key "federated-ids";
 * the list is empty when the key is absent.
 */
package li.yapp.sdk.model.gson.fragmented

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The answer of /api/v1/bootstrap: the ids this installation has at partner services, which the
 * app saves locally.
 */
@Keep
class YLBootstrapJSON {
    @SerializedName("federated-ids")
    var federatedIds: List<YLFederation> = ArrayList()
}
