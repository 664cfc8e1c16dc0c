/*
 * Fetches the photo-frame layout for a URL by handing the call straight to YLService and returning
 * its result unchanged.
 */
package li.yapp.sdk.features.photoframe.data

import li.yapp.sdk.features.photoframe.data.api.YLPhotoFrameJSON
import li.yapp.sdk.model.api.YLService

class YLPhotoFrameRemoteDataSource(private val service: YLService) {

    suspend fun requestPhotoFrameLayout(url: String): YLPhotoFrameJSON =
        service.requestPhotoFrameLayout(url)
}
