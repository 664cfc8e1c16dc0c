/*
 * Calls YLService for bootstrap and big-bang data. The bootstrap response is passed through as it
 * comes. The device-id request recovers only from HTTP 409, by resending with a new X-UUID header.
 * Every other error reaches the subscriber unchanged.
 */
package li.yapp.sdk.core.data.datastore

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import retrofit2.HttpException
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON

class YLBigBangRemoteDataSource(private val service: YLService, private val defaultManager: YLDefaultManager) {

    companion object {
        private const val TAG = "YLBigBangRemoteDataSource"
    }

    /**
     * Returns the service Observable untouched, with no error handling.
     */
    fun requestBootstrap(headerMap: Map<String, String>): Observable<YLBootstrapJSON> {
        headerMap.toString()
        return service.requestBootstrap(headerMap)
    }

    fun requestApplicationDeviceId(headerMap: Map<String, String>): Observable<YLBigBangJSON> {
        headerMap.toString()

        // On HTTP 409 the request is retried with a freshly generated UUID header
        return service.requestBigBang(headerMap).onErrorResumeNext(Function<Throwable, ObservableSource<YLBigBangJSON>> { e ->
            e.message
            when (e) {
                is HttpException -> {
                    when (e.code()) {
                        // The retry goes through this same handler again, and no attempt count is
                        // kept, so each further 409 starts another request.
                        409 -> {
                            // The map is copied so the caller's map stays unchanged, and put
                            // replaces any existing X-UUID entry.
                            val updateHeaderMap = headerMap.toMutableMap().apply {
                                put("X-UUID", defaultManager.getUUID(true))
                            }
                            requestApplicationDeviceId(updateHeaderMap)
                        }
                        else -> Observable.error<YLBigBangJSON>(e)
                    }
                }
                else -> {
                    // Non-HTTP failures, such as I/O errors, are not retried.
                    Observable.error<YLBigBangJSON>(e)
                }
            }
        })
    }

}
