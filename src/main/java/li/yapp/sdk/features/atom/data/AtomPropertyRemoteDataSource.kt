/*
 * Same pattern as the layout source: the page id goes to YLService.getAtomProperty and bodyOrThrow
 * unwraps the response.
 */
package li.yapp.sdk.features.atom.data

import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.model.api.YLService

/**
 * Reads what a page's blocks say and where they lead; an HTTP error or an empty body is thrown.
 */
class AtomPropertyRemoteDataSource(
    private val service: YLService,
) {
    suspend fun fetch(id: String): AtomPropertyJSON = service.getAtomProperty(id).bodyOrThrow()
}
