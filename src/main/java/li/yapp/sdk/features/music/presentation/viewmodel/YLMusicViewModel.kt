/*
 * Keeps the album and the chosen track for the music screen, and mirrors the service's playback
 * into each cell's playState. reloadData fetches through the use case, registers the playlist with
 * YLMusicService, then publishes the album. The fragment answers the published album by
 * subscribing the service, which then reports back through onPlaybackChanged. Taps, skip and
 * previous all pass through selectMusic, so right after a selection only one cell is Play and the
 * rest are Stop.
 */
package li.yapp.sdk.features.music.presentation.viewmodel

import android.app.Application
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import li.yapp.sdk.features.music.YLMusicService
import li.yapp.sdk.features.music.domain.model.YLMusicCell
import li.yapp.sdk.features.music.domain.model.YLMusicData
import li.yapp.sdk.features.music.domain.usecase.YLMusicUseCase

/**
 * The album screen's playlist: the tracks, the one playing and its play state. Playback itself
 * runs in [YLMusicService]; the screen forwards the service's changes here.
 */
class YLMusicViewModel(
    application: Application,
    private val useCase: YLMusicUseCase,
) : AndroidViewModel(application) {

    /** The colours of the list, the player and the player bar. */
    data class DesignConfig(
        val listBackgroundColor: Int = 0,
        val headerTextColor: Int = 0,
        val headerOverlayColor: Int = 0,
        val listCellBackgroundColor: Int = 0,
        val headerAlbumNameColor: Int = 0,
        val headerArtistNameColor: Int = 0,
        val listBorderColor: Int = 0,
        val playerArtistNameColor: Int = 0,
        val playerTitleColor: Int = 0,
        val playerSeekBarProgressTintColor: Int = 0,
        val playerTimeTextColor: Int = 0,
        val playerSeekBarBackgroundTintColor: Int = 0,
        val playerPrevButtonColor: Int = 0,
        val playerPlayButtonColor: Int = 0,
        val playerSkipButtonColor: Int = 0,
        val playerSpeedTextColor: Int = 0,
        val playerCloseButtonColor: Int = 0,
        val playerBarBackgroundColor: Int = 0,
        val playerBarButtonColor: Int = 0,
        val playerBarPrevButtonColor: Int = 0,
        val playerBarPlayButtonColor: Int = 0,
        val playerBarSkipButtonColor: Int = 0,
        val playerBarProgressTintColor: Int = 0,
        val playerBarProgressBackgroundTintColor: Int = 0,
    )

    /**
     * Set by the fragment before loading. It is null when neither argument was given, and is
     * passed unchanged to the use case.
     */
    var requestUrl: String? = null

    /**
     * Null until the first successful load; a failed reload keeps the previous album.
     */
    val musicData = MutableLiveData<YLMusicData?>()

    /** Set to true when a load fails, for the screen to offer a retry. */
    val loadFailed = MutableLiveData(false)

    /** The track chosen last; null until one is chosen. */
    var currentCell: YLMusicCell? = null
        private set

    /**
     * Empty before the first load, so the lookups below find nothing and return null.
     */
    private val cells: List<YLMusicCell>
        get() = musicData.value?.cells.orEmpty()

    /**
     * Whether the screen opens on the player rather than the list: a track has been chosen.
     */
    fun shouldTransitionPlayer(): Boolean = currentCell != null

    /**
     * Loads the album; with isLocal, tracks found on the device play from there. The chosen track
     * is kept when the reloaded album still has it.
     */
    fun reloadData(isLocal: Boolean) {
        // Runs in viewModelScope, so a load still running when the view model is cleared is
        // cancelled. Overlapping calls each publish their own result when they finish.
        viewModelScope.launch {
            // runCatching sends any exception from the use case to onFailure, and the current
            // album stays as it was.
            runCatching { useCase.getMusicData(requestUrl, isLocal) }
                .onSuccess { data ->
                    currentCell = currentCell?.let { old -> data.cells.getOrNull(old.index) }
                    // Registered before musicData changes, because the fragment's musicData
                    // observer subscribes the service right away.
                    YLMusicService.setMusic(data.id, mediaItems(data))
                    // Cleared before the album is published, so a retry that succeeds clears the
                    // error.
                    loadFailed.value = false
                    musicData.value = data
                }
                .onFailure { loadFailed.value = true }
        }
    }

    /**
     * Makes the cell the current track, playing; every other track stops.
     */
    fun selectMusic(cell: YLMusicCell) {
        // Becomes current even if the cell is not in the loaded album; only the album's own cells
        // are reset to Stop.
        currentCell = cell
        cells.forEach { it.playState.value = YLMusicCell.PlayState.Stop }
        cell.playState.value = YLMusicCell.PlayState.Play
    }

    /** The track after the current one, or null at the end of the album. */
    fun nextCell(): YLMusicCell? = currentCell?.let { cells.getOrNull(it.index + 1) }

    /** The track before the current one, or null at its start. */
    fun prevCell(): YLMusicCell? = currentCell?.let { cells.getOrNull(it.index - 1) }

    /**
     * Follows the service: mediaId is the track it plays now (another one becomes current) and
     * playing whether it plays or pauses.
     */
    fun onPlaybackChanged(mediaId: String?, playing: Boolean) {
        // mediaId is the index as text, so "2" picks the third cell. An unknown or null id is
        // ignored.
        val cell = cells.firstOrNull { it.mediaId == mediaId } ?: return
        // selectMusic runs only when the service has moved to another track, which resets the
        // other cells to Stop.
        if (cell !== currentCell) selectMusic(cell)
        // The reported state then overrides the Play that selectMusic set, so a paused service
        // shows Pause.
        cell.playState.value = if (playing) YLMusicCell.PlayState.Play else YLMusicCell.PlayState.Pause
    }

    /** The album's playlist, as the music service plays it. */
    private fun mediaItems(data: YLMusicData): List<YLMusicService.MediaMetaData> =
        data.cells.mapNotNull { cell ->
            val link = cell.link ?: return@mapNotNull null
            // Cells without a link are skipped, so the service list can be shorter than cells
            // while each entry keeps its cell's mediaId. A cell's own image wins, and an empty one
            // falls back to the album image.
            YLMusicService.MediaMetaData(
                MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, cell.mediaId)
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, Uri.parse(link.href).toString())
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, cell.title)
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, data.albumName)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, data.artistName)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, cell.imageUrl.ifEmpty { data.albumImageUrl })
                    .build(),
                link.type,
            )
        }
}
