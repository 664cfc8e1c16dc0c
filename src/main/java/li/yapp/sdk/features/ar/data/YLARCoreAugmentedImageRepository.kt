/*
 * Repository for the AR image JSON that passes each URL straight to the remote data source, with
 * no caching or mapping of its own.
 */
package li.yapp.sdk.features.ar.data

import li.yapp.sdk.features.ar.data.api.YLARCoreAugmentedImageJSON

class YLARCoreAugmentedImageRepository(
    private val remoteDataSource: YLARCoreAugmentedImageRemoteDataSource,
) {
    suspend fun requestContents(url: String): YLARCoreAugmentedImageJSON =
        remoteDataSource.requestContents(url)
}
