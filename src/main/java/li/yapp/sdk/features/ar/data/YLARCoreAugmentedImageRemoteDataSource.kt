/*
 * Passes a URL to YLService.requestARCoreAugmentedImageContents, always with an empty map, and
 * returns the YLARCoreAugmentedImageJSON it suspends for.
 */
package li.yapp.sdk.features.ar.data

import li.yapp.sdk.features.ar.data.api.YLARCoreAugmentedImageJSON
import li.yapp.sdk.model.api.YLService

class YLARCoreAugmentedImageRemoteDataSource(private val service: YLService) {

    suspend fun requestContents(url: String): YLARCoreAugmentedImageJSON =
        service.requestARCoreAugmentedImageContents(url, emptyMap())
}
