/*
 * Gives callers the photo-frame layout for a URL by forwarding to the remote data source; nothing
 * is cached or changed on the way.
 */
package li.yapp.sdk.features.photoframe.data

import li.yapp.sdk.features.photoframe.data.api.YLPhotoFrameJSON

class YLPhotoFrameRepository(private val remoteDataSource: YLPhotoFrameRemoteDataSource) {

    suspend fun requestPhotoFrameLayout(url: String): YLPhotoFrameJSON =
        remoteDataSource.requestPhotoFrameLayout(url)
}
