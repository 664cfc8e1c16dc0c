/*
 * Fetches a page layout by id through YLService.getAtomLayout and unwraps it with the shared
 * helper below.
 */
package li.yapp.sdk.features.atom.data

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.model.api.YLService
import retrofit2.HttpException

/**
 * Reads a page's layout from the server; an HTTP error or an empty body is thrown.
 */
class AtomLayoutRemoteDataSource(
    private val service: YLService,
) {
    suspend fun fetch(id: String): AtomLayoutJSON = service.getAtomLayout(id).bodyOrThrow()
}

/**
 * Used by all three atom data sources, so a failed status and a null body both reach callers as
 * one exception type.
 */
internal fun <T> retrofit2.Response<T>.bodyOrThrow(): T {
    if (!isSuccessful) throw HttpException(this)
    return body() ?: throw HttpException(this)
}
