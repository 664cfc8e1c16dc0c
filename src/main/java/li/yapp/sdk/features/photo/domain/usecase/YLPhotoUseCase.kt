/*
 * Forwards photo list and photo detail requests unchanged to the repository and returns its
 * result, adding no mapping or error handling of its own.
 */
package li.yapp.sdk.features.photo.domain.usecase

import li.yapp.sdk.features.photo.data.YLPhotoRepository
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailInfo
import li.yapp.sdk.features.photo.domain.entity.YLPhotoInfo

class YLPhotoUseCase(private val repository: YLPhotoRepository) {
    suspend fun requestPhotoDetailInfo(id: String, detailId: String): YLPhotoDetailInfo =
        repository.requestDetailPhotoInfo(id, detailId)

    suspend fun requestPhotoInfo(id: String): YLPhotoInfo = repository.requestPhotoInfo(id)
}
