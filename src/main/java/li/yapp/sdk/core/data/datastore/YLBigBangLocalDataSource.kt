/*
 * Reads and stores the device id, the application id and federated ids through YLDefaultManager,
 * wrapped in Rx types. Each read or write runs only when its Observable or Completable is
 * subscribed.
 */
package li.yapp.sdk.core.data.datastore

import io.reactivex.Completable
import io.reactivex.Observable
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON

class YLBigBangLocalDataSource(private val defaultManager: YLDefaultManager) {

    /**
     * Reads both ids when subscribed, then emits one value and completes.
     */
    fun requestApplicationDeviceId(): Observable<YLBigBangJSON> =
        Observable.create { emitter ->
            emitter.onNext(
                YLBigBangJSON(
                    deviceId = defaultManager.deviceId,
                    applicationId = defaultManager.applicationId
                )
            )
            emitter.onComplete()
        }

    fun saveApplicationDeviceId(bigBangJSON: YLBigBangJSON): Completable {
        bigBangJSON.toString()
        // The ids are assigned only when the Completable is subscribed, so an unsubscribed result
        // stores nothing.
        return Completable.fromAction { defaultManager.apply { deviceId = bigBangJSON.deviceId; applicationId = bigBangJSON.applicationId } }
    }

    fun saveFederatedIds(bootstrapJson: YLBootstrapJSON): Completable {
        bootstrapJson.toString()
        return Completable.fromAction { defaultManager.saveFederatedIds(bootstrapJson) }
    }

}
