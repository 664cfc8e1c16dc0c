/*
 * Turns each remote favorite call into a Result. Add and delete failures are caught here and
 * reported to NewRelic along with the request string. The id list passes through unchanged because
 * the data source already wraps it.
 */
package li.yapp.sdk.features.favorite.data

import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON
import com.newrelic.agent.android.NewRelic

class YLFavoriteRepository(private val remoteDataSource: YLFavoriteRemoteDataSource) {

    suspend fun addFavorite(data: String): Result<Unit> {
        return try {
            // The data source returns Unit, so a success carries no value.
            Result.success(remoteDataSource.addFavorite(data))
        } catch (e: Exception) {
            NewRelic.recordHandledException(
                e, mapOf(
                    "errorNo" to "202311-172",
                    "data" to data,
                )
            )
            Result.failure<Unit>(e)
        }
    }

    suspend fun deleteFavorite(data: String): Result<Unit> {
        return try {
            Result.success(remoteDataSource.deleteFavorite(data))
        } catch (e: Exception) {
            NewRelic.recordHandledException(
                e, mapOf(
                    "errorNo" to "202311-173",
                    "data" to data,
                )
            )
            Result.failure<Unit>(e)
        }
    }

    suspend fun getFavoriteIds(): Result<List<String>> {
        // There is no try here because requestFavoriteIds catches and reports its own exceptions.
        return remoteDataSource.requestFavoriteIds()
    }

    suspend fun getFavoriteLayout(id: String): Result<YLFavoriteJSON> {
        return try {
            Result.success(remoteDataSource.requestFavoriteLayout(id))
        } catch (e: Exception) {
            // Layout failures are returned without being reported.
            Result.failure(e)
        }
    }

    companion object

}
