/*
 * Per-track model shared by the list and the player. The view model writes playState as tracks are
 * chosen or as the service reports changes. onClick hands the cell to whatever callback was set.
 * Its mediaId is the index as text, so ids stay distinct only while indexes do.
 */
package li.yapp.sdk.features.music.domain.model

import androidx.lifecycle.MutableLiveData
import li.yapp.sdk.model.gson.YLLink

/**
 * One track of the album: index is its zero-based place in the playlist, indexCount the number
 * shown ("1."), link the audio it plays. playState drives the cell's indicator.
 */
class YLMusicCell(
    val index: Int,
    val indexCount: String,
    val title: String,
    val imageUrl: String,
    val link: YLLink?,
    val designConfig: DesignConfig,
) {
    enum class PlayState {
        Stop,
        Play,
        Pause,
    }

    data class DesignConfig(
        val textColor: Int = 0,
        val indicatorColor: Int = 0,
    )

    interface CallBack {
        fun onSelectMusic(cell: YLMusicCell)
    }

    var callback: CallBack? = null

    val playState = MutableLiveData(PlayState.Stop)

    /** The media id the music service knows this track by. */
    val mediaId: String
        get() = index.toString()

    /** A tap on the cell plays this track. */
    fun onClick() {
        // With no callback set, the tap does nothing.
        callback?.onSelectMusic(this)
    }
}
