/*
 * A thin suspend wrapper: the request goes to YLService.getAtomData, and the Retrofit response is
 * unwrapped by bodyOrThrow.
 */
package li.yapp.sdk.features.atom.data

import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import li.yapp.sdk.features.atom.data.api.AtomDataRequestJSON
import li.yapp.sdk.model.api.YLService

/**
 * Reads one block's content; an HTTP error or an empty body is thrown.
 */
class AtomDataRemoteDataSource(
    private val service: YLService,
) {
    suspend fun fetch(request: AtomDataRequestJSON): AtomDataJSON = service.getAtomData(request).bodyOrThrow()
}
