/*
 * Fetches PR detail layouts and sends likes and dislikes through YLService, wrapping each outcome,
 * thrown exceptions included, in a Result. reloadData keeps the last fetched JSON so callers learn
 * whether the content changed.
 */
package li.yapp.sdk.features.news.data

import android.app.Application
import li.yapp.sdk.features.news.data.api.LikeRequestBody
import li.yapp.sdk.features.news.data.api.YLPrJSON
import li.yapp.sdk.model.api.YLService

class YLPrDetailRepository(private val service: YLService, application: Application) {

    private var cachedJson: YLPrJSON? = null

    suspend fun reloadData(
        prId: String,
        parameters: Map<String, String>
    ): Result<Pair<Boolean, YLPrJSON>> = try {

            parameters.toString()
            val prJson = service.requestPrDetailLayout(prId, parameters)

            // tell if the data hasn't been changed
            val isCachedJsonValid = cachedJson != null && cachedJson?.signature() == prJson.signature()

            // mark update
            cachedJson = prJson
            Result.success(Pair(!isCachedJsonValid, prJson))
        } catch (e: Exception) {
            Result.failure(e)
        }

    suspend fun like(prId: String, token: String): Result<Unit> {
        return try {
            service.requestPrLike(body = LikeRequestBody(prId, token))
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    suspend fun dislike(prId: String, token: String): Result<Unit> {
        return try {
            service.requestPrDislike(body = LikeRequestBody(prId, token))
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    companion object
}
