/*
 * Checks YLPhotoFrameViewModel's frame choice and its share callback. viewModel builds the chain
 * from YLService through the remote data source and repository to the use case. The service is a
 * java.lang.reflect.Proxy that answers only requestPhotoFrameLayout, returning the parsed feed.
 * The frames are requested from the use case before the view model is built. The helper then
 * observes cells and pumps the main looper until a frame is selected, so each test starts with the
 * cells loaded and the first frame chosen.
 */
package li.yapp.sdk.features.photoframe.presentation.viewmodel

import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.photoframe.data.YLPhotoFrameRemoteDataSource
import li.yapp.sdk.features.photoframe.data.YLPhotoFrameRepository
import li.yapp.sdk.features.photoframe.data.api.YLPhotoFrameJSON
import li.yapp.sdk.features.photoframe.domain.usecase.YLPhotoFrameUseCase
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class YLPhotoFrameViewModelTest {
    private val json = """
        {"feed": {"id": "3", "entry": [
          {"id": "1", "summary": "#flowers", "analytics": {"label": "flowers"}, "content": {"src": "https://app.example/f1.png"}},
          {"id": "2", "summary": "#stars", "analytics": {"label": "stars"}, "content": {"src": "https://app.example/f2.png"}}]}}
    """.trimIndent()

    private fun viewModel(): YLPhotoFrameViewModel {
        val layout = YLGsonUtil.gson().fromJson(json, YLPhotoFrameJSON::class.java)
        // Any other service method throws UnsupportedOperationException with the method's name, so
        // an unexpected request shows up in the failure.
        val service = Proxy.newProxyInstance(YLService::class.java.classLoader, arrayOf(YLService::class.java)) { _, method, _ ->
            if (method.name == "requestPhotoFrameLayout") layout else throw UnsupportedOperationException(method.name)
        } as YLService
        val useCase = YLPhotoFrameUseCase(YLPhotoFrameRepository(YLPhotoFrameRemoteDataSource(service)))
        runBlocking { useCase.requestPhotoFrameData("https://app.example/api/tab/photoframe/1") }
        // The observer has no body; it only keeps cells observed while the loop below waits.
        return YLPhotoFrameViewModel(RuntimeEnvironment.getApplication(), useCase).also { viewModel ->
            viewModel.cells.observeForever { }
            // The cells come from an IO thread; wait until they reach the main thread.
            val deadline = System.currentTimeMillis() + 5_000
            // Loops while no frame is chosen, for at most five seconds. Each pass sleeps 20 ms to
            // let the IO work run, then runs whatever has been posted to the main looper. If the
            // deadline passes, the loop just ends and the first assertion fails instead.
            while (viewModel.selectedFrameUrl.value == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
        }
    }

    @Test
    fun theFirstFrameIsChosenAndATappedFrameReplacesIt() {
        val viewModel = viewModel()
        assertEquals("https://app.example/f1.png", viewModel.selectedFrameUrl.value)

        val second = viewModel.cells.value!![1]
        // The 0 and 100 edges are passed as a click would pass them; choosing the second frame
        // moves the choice off the first.
        viewModel.onSelectFrame(second, 0, 100)

        assertEquals("https://app.example/f2.png", viewModel.selectedFrameUrl.value)
        // Only the tapped cell stays selected: false for the first, true for the second.
        assertEquals(listOf(false, true), viewModel.cells.value!!.map { it.isSelected.value })
    }

    @Test
    fun sharingSendsTheChosenFramesMessageAndAnalytics() {
        val viewModel = viewModel()
        var shared: Pair<String, YLAnalyticsEvent>? = null
        // Only saveAndShare records anything; every other callback is left empty because this test
        // reads only the share.
        viewModel.callBack = object : YLPhotoFrameViewModel.CallBack {
            override fun changeMode(isOpen: Boolean) {}
            override fun finishActivity() {}
            override fun showPhotoLibrary() {}
            override fun showErrorSnackbar() {}
            override fun changeCamera() {}
            override fun takePicture(analytics: YLAnalyticsEvent) {}
            override fun rotatePicture() {}
            override fun sendEventLibrary(analytics: YLAnalyticsEvent) {}
            override fun sendScreen(screenName: String, id: String?) {}
            override fun saveAndShare(message: String, analytics: YLAnalyticsEvent) {
                shared = message to analytics
            }
            override fun scrollList(left: Int, right: Int) {}
        }
        viewModel.onSelectFrame(viewModel.cells.value!![1], 0, 100)

        // The message and analytics come from the second frame chosen just above: summary "#stars"
        // and label "stars".
        viewModel.callBackSaveAndShare()

        assertEquals("#stars", shared!!.first)
        assertEquals("stars", shared!!.second.label)
    }
}
