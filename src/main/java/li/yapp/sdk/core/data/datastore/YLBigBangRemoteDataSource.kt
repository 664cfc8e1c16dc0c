package li.yapp.sdk.core.data.datastore

import hl.l_2
import gt.i_2
import tl.f_2
import tl.o_2
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON

internal class YLBigBangRemoteDataSource(private val service: YLService, private val defaultManager: YLDefaultManager) {

    companion object {
        private const val TAG = "YLBigBangRemoteDataSource"
    }

    fun requestBootstrap(headerMap: Map<String, String>): l_2<YLBootstrapJSON> {
        headerMap.toString()
        return service.requestBootstrap(headerMap)
    }

    fun requestApplicationDeviceId(headerMap: Map<String, String>): l_2<YLBigBangJSON> {
        headerMap.toString()

        // On HTTP 409 the request is retried with a freshly generated UUID header
        return o_2(service.requestBigBang(headerMap)) { e: Throwable ->
            e.message
            when (e) {
                is i_2 -> {
                    when (e.d) {
                        409 -> {
                            val updateHeaderMap = headerMap.toMutableMap().apply {
                                // Passing true asks for a fresh UUID, so the retry sends a
                                // different value than the rejected request.
                                put("X-UUID", defaultManager.getUUID(true))
                            }
                            // Recursive retry with no limit: every further 409 triggers another
                            // attempt.
                            requestApplicationDeviceId(updateHeaderMap)
                        }
                        else -> f_2<YLBigBangJSON>(nl.a_2.g_2(e))
                    }
                }
                else -> {
                    f_2<YLBigBangJSON>(nl.a_2.g_2(e))
                }
            }
        }
    }

}
