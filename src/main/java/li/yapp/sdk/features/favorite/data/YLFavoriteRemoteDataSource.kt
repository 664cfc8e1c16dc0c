/*
 * Wraps the favorite endpoints of YLService. Add, delete and layout calls pass straight through
 * and let their exceptions propagate. Only the id request catches failures itself, reports them to
 * NewRelic and turns a JSON object of id-to-boolean into a list of its keys.
 */
package li.yapp.sdk.features.favorite.data

import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON
import li.yapp.sdk.model.api.YLService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.NewRelic

class YLFavoriteRemoteDataSource(private val service: YLService, private val gson: Gson) {

    suspend fun addFavorite(data: String) {
        service.postFavorite(data)
    }

    suspend fun deleteFavorite(data: String) {
        service.deleteFavorite(data)
    }

    suspend fun requestFavoriteIds(): Result<List<String>> {
        return try {
            service.requestFavoriteIds().let {
                val result = when {
                    // A null or empty body gives an empty list instead of reaching Gson.
                    it.body().isNullOrEmpty() -> emptyList()
                    else -> {
                        val type =
                            object : TypeToken<Map<String, Boolean>>() {}.type
                        val map =
                            gson.fromJson<Map<String, Boolean>>(
                                it.body(), type
                            )
                        // Only the keys are kept, so an entry mapped to false still counts as an
                        // id: {"a":true,"b":false} gives both a and b.
                        map.keys.toList()
                    }
                }

                Result.success(result)
            }
        } catch (e: Exception) {
            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-171"))
            Result.failure<List<String>>(e)
        }
    }

    suspend fun requestFavoriteLayout(id: String): YLFavoriteJSON {
        return service.requestFavoriteLayout(id)
    }

}
