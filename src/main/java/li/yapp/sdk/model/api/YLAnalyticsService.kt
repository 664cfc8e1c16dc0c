/*
 * Retrofit contract posting one analytics request body to its base URL's root.
 */
package li.yapp.sdk.model.api

import li.yapp.sdk.model.gson.YLAnalyticsRequest

import retrofit2.http.Body
import retrofit2.http.POST

interface YLAnalyticsService {

    @POST("/")
    suspend fun sendTrankingInfo(@Body request: YLAnalyticsRequest): Unit
}
