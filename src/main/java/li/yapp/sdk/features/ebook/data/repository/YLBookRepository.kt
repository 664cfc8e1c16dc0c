/*
 * Wraps two YLService calls so that failures come back as Result values instead of being thrown.
 */
package li.yapp.sdk.features.ebook.data.repository

import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.data.api.YLBookJSON
import li.yapp.sdk.model.api.YLService

internal class YLBookRepository(
    private val service: YLService
) {

    suspend fun fetchBookLayout(id: String): Result<YLBookJSON> {
        return try {
            // Catches Exception only, so other Throwables still propagate.
            Result.success(service.requestBookLayout(id))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * runCatching catches every Throwable, coroutine cancellation included.
     */
    suspend fun fetchBookDetail(url: String): Result<YLBookDetailJSON> = runCatching { service.requestBookDetail(url) }

    companion object

}
