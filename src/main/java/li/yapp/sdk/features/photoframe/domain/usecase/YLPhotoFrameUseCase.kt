/*
 * Runs the load behind the photo-frame screen: requestPhotoFrameData fetches through the
 * repository, maps the result with YLPhotoFrameMapper and emits either success or the caught
 * failure into a flow that replays only the latest outcome.
 */
package li.yapp.sdk.features.photoframe.domain.usecase

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import li.yapp.sdk.features.photoframe.data.YLPhotoFrameRepository
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameData

class YLPhotoFrameUseCase(private val repository: YLPhotoFrameRepository) {

    /**
     * With replay = 1, a later load replaces the replayed value, and emit can suspend until every
     * collector has taken the previous one.
     */
    private val _photoFrameData = MutableSharedFlow<Result<YLPhotoFrameData>>(replay = 1)

    /**
     * The latest load's outcome; a new collector gets it at once, and waits when nothing has been
     * loaded yet.
     */
    val photoFrameData: SharedFlow<Result<YLPhotoFrameData>> = _photoFrameData

    /**
     * Loads the frames and publishes the outcome through [photoFrameData].
     */
    suspend fun requestPhotoFrameData(url: String) {
        // A network or mapping failure becomes Result.failure, so the error reaches collectors
        // instead of being thrown to the caller.
        val result = runCatching {
            YLPhotoFrameMapper.toPhotoFrameData(repository.requestPhotoFrameLayout(url))
        }
        _photoFrameData.emit(result)
    }
}
