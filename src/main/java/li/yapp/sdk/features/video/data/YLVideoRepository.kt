/*
 * Forwards each request to the remote data source as is, so every call fetches again.
 */
package li.yapp.sdk.features.video.data

import li.yapp.sdk.features.video.data.api.YLVideoJSON

class YLVideoRepository(private val remoteDataSource: YLVideoRemoteDataSource) {

    suspend fun requestList(url: String): YLVideoJSON = remoteDataSource.requestList(url)
}
