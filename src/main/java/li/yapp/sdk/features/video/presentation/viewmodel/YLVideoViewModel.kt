/*
 * Loads the video data for one request URL through the use case and publishes each outcome as a
 * Result on a flow. It also hands MP4 playback to the router. reloadData runs the request on the
 * IO dispatcher inside viewModelScope and emits either success or failure into a state flow that
 * starts as null. videoFlow drops that initial null, so collectors only see real results.
 * youtubePlayType stays YOUTUBE_APP until a load succeeds, and then takes the value from the
 * loaded data.
 */
package li.yapp.sdk.features.video.presentation.viewmodel

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.config.YLRouterRedirectResult
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.features.video.domain.entry.YLVideoData
import li.yapp.sdk.features.video.domain.usecase.YLVideoUseCase

class YLVideoViewModel(
    private val useCase: YLVideoUseCase,
    private val router: Router,
    private val requestUrl: String,
) : ViewModel() {

    companion object {
        private val TAG = "YLVideoFragment"

        private val MIME_TYPE_MP4 = "video/mp4"

        fun provideFactory(
            assistedFactory: Factory,
            requestUrl: String
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The requested modelClass is ignored: whatever class is asked for, the
                    // assisted factory's model is returned, hence the unchecked cast.
                    return assistedFactory.create(requestUrl) as T
                }
            }
        }
    }

    interface Factory {
        fun create(requestUrl: String): YLVideoViewModel
    }

    /**
     * Null only until the first load finishes. As a state flow it replays the latest result to new
     * collectors, and it does not redeliver a value equal to the current one.
     */
    private val _videoFlow = MutableStateFlow<Result<YLVideoData>?>(null)

    @Suppress("UNCHECKED_CAST")
    val videoFlow: Flow<Result<YLVideoData>> = _videoFlow.asStateFlow().filterNotNull()

    var youtubePlayType = YLVideoData.YoutubePlayType.YOUTUBE_APP
        private set

    fun playMovie(
        activity: Activity,
        uri: Uri,
    ): YLRouterRedirectResult.Error? {
        val result: YLRouterRedirectResult? = router.redirect(
            activity = activity,
            uri = uri,
            mimeType = MIME_TYPE_MP4
        )

        // A null result and every non-error result both map to null, so callers only need to
        // handle the error case.
        return result as? YLRouterRedirectResult.Error
    }

    fun reloadData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val videoData = useCase.requestList(videoUrl = requestUrl)

                    _videoFlow.emit(
                        value = Result.success(videoData)
                    )

                    youtubePlayType = videoData.youtubePlayType
                } catch (e: Exception) {
                    _videoFlow.emit(
                        value = Result.failure(e)
                    )
                }
            }
        }
    }
}
