/*
 * Fills the Coil image cache with a book's page URIs. The first URI is loaded on its own, and only
 * after it succeeds are the rest fetched one by one on an IO coroutine scope. The progress flow
 * gets 100 once the first image finishes, whether it succeeded or failed, without waiting for the
 * remaining pages. Each request builds its own ImageLoader and writes results to the disk cache.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.content.Context
import android.net.Uri
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class BookImageReaderRepository(val context: Context) {

    suspend fun downloadImages(list: List<Uri>, progress: MutableSharedFlow<Int>) {
        // An empty list returns without emitting any progress.
        if (list.isEmpty()) {
            return
        }

        // This scope is created per call and is not tied to the caller, so background downloads
        // keep running after this function returns. Under the SupervisorJob, one failing child
        // does not cancel the others.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val request = ImageRequest.Builder(context).apply {
            data(list[0])
            allowHardware(true)

            diskCacheKey(list[0].toString())
            diskCachePolicy(CachePolicy.ENABLED)
            listener(object : ImageRequest.Listener {
                override fun onCancel(request: ImageRequest) {}
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    // Reports 100 even on error, so an observer sees the first page finish either
                    // way.
                    progress.tryEmit(100)
                }
                override fun onStart(request: ImageRequest) {}
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    try {
                        // The first image is already loaded; fetch the remaining ones in the background
                        scope.launch {
                            // Index 0 is skipped because that image was just loaded.
                            for (i in 0 until list.size) {
                                if (i == 0) {
                                    continue
                                }
                                val _request = ImageRequest.Builder(context).apply {
                                    data(list[i])
                                    allowHardware(true)
                                    diskCacheKey(list[i].path)
                                    diskCachePolicy(CachePolicy.ENABLED)
                                    tag(Uri::class.java, list[i])
                                }.build()
                                ImageLoader.Builder(context).build().execute(_request)
                            }
                        }
                    } catch (e: Exception) {
                        // Failures while starting the remaining downloads are ignored
                    }
                    progress.tryEmit(100)
                }
            })
            tag(Uri::class.java, list[0])
        }.build()
        ImageLoader.Builder(context).build().execute(request)
    }

    companion object {
        const val TAG = "BookImageReaderRepository"
    }
}
