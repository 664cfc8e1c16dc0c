/*
 * Fetches the feed at videoUrl and maps it with YLVideoMapper; request failures reach the caller
 * unchanged.
 */
package li.yapp.sdk.features.video.domain.usecase

import li.yapp.sdk.features.video.data.YLVideoRepository
import li.yapp.sdk.features.video.domain.entry.YLVideoData

class YLVideoUseCase(private val repository: YLVideoRepository) {

    suspend fun requestList(videoUrl: String): YLVideoData =
        YLVideoMapper.toVideoData(repository.requestList(videoUrl))
}
