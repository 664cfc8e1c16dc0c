/*
 * Passes album and gallery requests straight to YLService and returns the parsed YLPhotoJSON; the
 * service's errors reach the caller.
 */
package li.yapp.sdk.features.photo.data

import li.yapp.sdk.features.photo.data.api.YLPhotoJSON
import li.yapp.sdk.model.api.YLService

class YLPhotoRemoteDataSource(private val service: YLService) {

    suspend fun requestPhotoContents(id: String): YLPhotoJSON = service.requestPhotoContents(id)

    suspend fun requestPhotoDetailContents(id: String, detailId: String): YLPhotoJSON =
        service.requestPhotoDetailContents(id, detailId)
}
