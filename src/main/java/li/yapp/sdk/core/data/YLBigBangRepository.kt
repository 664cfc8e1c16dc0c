/*
 * Obtains an application device id and bootstrap federated ids by combining local and remote data
 * sources through RxJava. The device id flow prefers the locally stored value and asks the remote
 * source only when that value is empty. Every emitted value is then saved back locally. Bootstrap
 * always queries the remote source, persists the federated ids and then runs a callback.
 * needBigBang decides whether this applies to a given SKU.
 */
package li.yapp.sdk.core.data

import android.app.Application
import android.content.Context
import android.util.Log
import app.camera.MultiActionCallback
import li.yapp.sdk.core.data.datastore.YLBigBangLocalDataSource
import li.yapp.sdk.core.data.datastore.YLBigBangRemoteDataSource
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON
import li.yapp.sdk.support.YLKarteTracker
import io.reactivex.Completable
import io.reactivex.Observable

class YLBigBangRepository constructor(
    @JvmField val application: Application,
    private val localDataSource: YLBigBangLocalDataSource,
    private val remoteDataSource: YLBigBangRemoteDataSource
) {

    fun requestApplicationDeviceId(headerMap: Map<String, String>): Observable<YLBigBangJSON> {

        headerMap.toString()

        // A failed local lookup yields an empty id, which is then requested from the remote source.
        val deviceId = localDataSource.requestApplicationDeviceId().onErrorReturn { error: Throwable ->
            error.message
            YLBigBangJSON("")
        }
            .flatMap { bigBangJson: YLBigBangJSON ->

                bigBangJson.toString()

                // The remote request receives the same header map as the caller passed in.
                if (bigBangJson.adid.isEmpty()) {
                    this.remoteDataSource.requestApplicationDeviceId(headerMap)
                } else {
                    Observable.just(bigBangJson)
                }
            }

        return deviceId.doOnNext { bigBang: YLBigBangJSON? ->

            bigBang.toString()

            if (bigBang != null) {
                // The save is subscribed separately, so its failure is only logged and never
                // reaches the returned stream. A locally read id is saved again as well.
                this.localDataSource.saveApplicationDeviceId(bigBang)
                    .subscribe(
                        { Log.d(LOG_TAG, "localDataSource.saveApplicationDeviceId $bigBang") },
                        { Log.w(LOG_TAG, "localDataSource.saveBigBangSignal failed.") }
                    )
            }
        }
    }

    fun requestBootstrap(headerMap: Map<String, String>): Completable {

        headerMap.toString()

        // Completes only after the local save of the federated ids completes.
        val federatedIds = remoteDataSource.requestBootstrap(headerMap).flatMapCompletable { bootstrapJson: YLBootstrapJSON ->
            bootstrapJson.toString()
            localDataSource.saveFederatedIds(bootstrapJson)
        }
        // Once they are saved, the tracker is told who the user is.
        return federatedIds.doOnComplete(MultiActionCallback(this, 0)).doOnError {
            // This only logs and the error still reaches the subscriber. It also runs when the
            // remote request itself fails.
            Log.d(LOG_TAG, "localDataSource.saveFederatedIds failed.")
        }
    }

    companion object {

        //region variables

        private val LOG_TAG = YLBigBangRepository::class.java.simpleName

        private val bigBangSkus = arrayOf(
            "DD3411E5"
        )

        //endregion

        fun needBigBang(context: Context, sku: String): Boolean {
            // Both conditions are needed: tracking enabled for the context and the SKU listed in
            // bigBangSkus.
            return YLKarteTracker.isEnabled(context) && bigBangSkus.contains(sku)
        }
    }
}
