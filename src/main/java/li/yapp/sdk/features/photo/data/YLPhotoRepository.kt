/*
 * Fetches an album or a gallery through YLPhotoRemoteDataSource and maps it with YLPhotoMapper.
 * Errors from the suspending call reach the caller unchanged, and nothing is cached here.
 */
package li.yapp.sdk.features.photo.data

import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailInfo
import li.yapp.sdk.features.photo.domain.entity.YLPhotoInfo

class YLPhotoRepository(private val remoteDataSource: YLPhotoRemoteDataSource) {

    suspend fun requestPhotoInfo(id: String): YLPhotoInfo =
        YLPhotoMapper.toPhotoInfo(remoteDataSource.requestPhotoContents(id))

    suspend fun requestDetailPhotoInfo(id: String, detailId: String): YLPhotoDetailInfo =
        YLPhotoMapper.toPhotoDetailInfo(remoteDataSource.requestPhotoDetailContents(id, detailId))
}
