package li.yapp.sdk.core.data.datastore

import hl.l_2
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON
import tl.c_2

internal class YLBigBangLocalDataSource(private val defaultManager: YLDefaultManager) {

    /**
     * Emits the identifiers currently held by the default manager without any network call.
     */
    fun requestApplicationDeviceId(): l_2<YLBigBangJSON> =
        c_2 { emitter ->
            emitter.onSuccess(
                YLBigBangJSON(
                    deviceId = defaultManager.deviceId,
                    applicationId = defaultManager.applicationId
                )
            )
        }

    fun saveApplicationDeviceId(bigBangJSON: YLBigBangJSON): hl.a_2 {
        bigBangJSON.toString()
        // The work runs only when the returned completable is subscribed, not when this method is
        // called.
        return ql.a_2 { defaultManager.apply { deviceId = bigBangJSON.deviceId; applicationId = bigBangJSON.applicationId } }
    }

    fun saveFederatedIds(bootstrapJson: YLBootstrapJSON): hl.a_2 {
        bootstrapJson.toString()
        // Deferred like the save above; nothing is stored until subscription.
        return ql.a_2 { defaultManager.saveFederatedIds(bootstrapJson) }
    }

}
