/*
 * Passes the given address straight to the service and returns the parsed legal feed.
 */
package li.yapp.sdk.features.legal.data

import li.yapp.sdk.features.legal.data.api.YLLegalJSON
import li.yapp.sdk.model.api.YLService

class LegalRepository(private val service: YLService) {
    suspend fun getLegalData(url: String): YLLegalJSON = service.getLegalData(url)
}
