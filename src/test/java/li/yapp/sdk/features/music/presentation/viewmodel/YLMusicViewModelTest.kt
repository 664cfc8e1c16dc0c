/*
 * Tests how YLMusicViewModel selects tracks, skips through them and follows playback reports, over
 * an album of three cells set directly into musicData. The repository is real, but its YLService
 * proxy throws on any call, so these paths never touch the network. Each cell carries a playState
 * that the view model switches between Play, Pause and Stop, and currentCell names the track in
 * focus.
 */
package li.yapp.sdk.features.music.presentation.viewmodel

import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.features.music.data.YLMusicLocalDataSource
import li.yapp.sdk.features.music.data.YLMusicRemoteDataSource
import li.yapp.sdk.features.music.data.YLMusicRepository
import li.yapp.sdk.features.music.domain.model.YLMusicCell
import li.yapp.sdk.features.music.domain.model.YLMusicData
import li.yapp.sdk.features.music.domain.usecase.YLMusicUseCase
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.YLLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class YLMusicViewModelTest {
    private val application = RuntimeEnvironment.getApplication()

    /**
     * Three cells in album order, indices 0 to 2, each linked to an audio/mpeg file.
     */
    private val cells = (0..2).map { index ->
        YLMusicCell(index, "${index + 1}.", "Track $index", "", YLLink(href = "https://app.example/$index.mp3", type = "audio/mpeg"), YLMusicCell.DesignConfig())
    }

    private fun viewModel(): YLMusicViewModel {
        val service = Proxy.newProxyInstance(YLService::class.java.classLoader, arrayOf(YLService::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as YLService
        val repository = YLMusicRepository(YLMusicRemoteDataSource(service), YLMusicLocalDataSource(application, Dispatchers.IO))
        val useCase = YLMusicUseCase(object : BaseApplication() {}, repository)
        return YLMusicViewModel(application, useCase).apply {
            musicData.value = YLMusicData("album", "Album", cells = cells)
        }
    }

    @Test
    fun choosingATrackPlaysItAndStopsTheOthers() {
        val viewModel = viewModel()
        // No track has been chosen yet, so there is no player to open.
        assertFalse(viewModel.shouldTransitionPlayer())

        viewModel.selectMusic(cells[0])
        viewModel.selectMusic(cells[1])

        // Selecting a second track stops the first, so only one cell plays at a time.
        assertSame(cells[1], viewModel.currentCell)
        assertTrue(viewModel.shouldTransitionPlayer())
        assertEquals(YLMusicCell.PlayState.Stop, cells[0].playState.value)
        assertEquals(YLMusicCell.PlayState.Play, cells[1].playState.value)
    }

    @Test
    fun skipAndPrevStopAtTheEndsOfTheAlbum() {
        val viewModel = viewModel()
        viewModel.selectMusic(cells[2])
        // At the last track nextCell is null, and prevCell steps back one.
        assertNull(viewModel.nextCell())
        assertSame(cells[1], viewModel.prevCell())

        viewModel.selectMusic(cells[0])
        // At the first track prevCell is null, and nextCell steps forward one.
        assertNull(viewModel.prevCell())
        assertSame(cells[1], viewModel.nextCell())
    }

    @Test
    fun theServicesTrackAndPauseAreFollowed() {
        val viewModel = viewModel()
        viewModel.selectMusic(cells[0])

        // A playback report for another media id moves currentCell to that cell and sets its state
        // from the playing flag, here Pause. The track played before is stopped.
        viewModel.onPlaybackChanged(cells[2].mediaId, playing = false)

        assertSame(cells[2], viewModel.currentCell)
        assertEquals(YLMusicCell.PlayState.Pause, cells[2].playState.value)
        assertEquals(YLMusicCell.PlayState.Stop, cells[0].playState.value)
    }
}
