/*
 * Holds the observable state for one music screen and passes user actions on to an outside
 * listener. setMusicData fills the LiveData fields and registers this object as the callback of
 * each cell, so a cell selection arrives in onSelectMusic. That method and the button handlers
 * forward to callBack. currentCell drives currentIndex and isPlaying, while the speed fields are
 * Compose state set by onStartChangeSpeed and onChangeSpeed.
 */
package li.yapp.sdk.features.music.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import li.yapp.sdk.features.music.domain.model.YLMusicCell
import li.yapp.sdk.features.music.domain.model.YLMusicData
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class YLMusicChildViewModel : YLMusicCell.CallBack {
    val cells: MutableLiveData<List<YLMusicCell>> = MutableLiveData()
    val albumNameText: MutableLiveData<String> = MutableLiveData()
    val artistNameText: MutableLiveData<String> = MutableLiveData()
    val currentTimeText: MutableLiveData<String> = MutableLiveData()
    val restTimeText: MutableLiveData<String> = MutableLiveData()

    val albumImageUrl: MutableLiveData<String> = MutableLiveData()

    val currentCell: MutableLiveData<YLMusicCell> = MutableLiveData()

    val designConfig: MutableLiveData<YLMusicViewModel.DesignConfig> = MutableLiveData()

    /**
     * Falls back to 0 when no cell has been set, so index 0 and "nothing selected" read the same.
     */
    val currentIndex: Int
        get() = currentCell.value?.index ?: 0
    val isPlaying: Boolean
        get() = currentCell.value?.playState?.value == YLMusicCell.PlayState.Play

    fun setCurrentCell(cell: YLMusicCell) {
        currentCell.value = cell
    }

    interface CallBack {
        fun onSelectMusic(cell: YLMusicCell)
        fun onSkipButtonClick()

        fun onPlayButtonClick()
        fun onPrevButtonClick()
        fun onPlayerBarClick()
        fun onPlayerBarButtonClick()
    }

    /**
     * Every forwarding handler uses a safe call, so events are dropped while this is null.
     */
    var callBack: CallBack? = null

    /**
     * Private holders exposed below as read-only State, so only onStartChangeSpeed and
     * onChangeSpeed write them; speed starts at 1.0.
     */
    private val speedState: MutableState<Float> = mutableStateOf(1.0f)
    private val onChangeSpeedState: MutableState<Boolean> = mutableStateOf(false)
    val speed: State<Float> = speedState
    val isOnChangeSpeed: State<Boolean> = onChangeSpeedState

    var screenNameId: String? = null

    fun setMusicData(musicData: YLMusicData) {
        albumNameText.value = musicData.albumName
        artistNameText.value = musicData.artistName
        albumImageUrl.value = musicData.albumImageUrl
        designConfig.value = musicData.designConfig
        cells.value = musicData.cells
        // Each cell must point back here for its selection to reach onSelectMusic.
        cells.value?.forEach {
            it.callback = this
        }
        this.screenNameId = musicData.id
    }

    override fun onSelectMusic(cell: YLMusicCell) {
        callBack?.onSelectMusic(cell)
    }

    fun onSkipButtonClick() {
        callBack?.onSkipButtonClick()
    }

    fun onPlayButtonClick() {
        callBack?.onPlayButtonClick()
    }

    fun onPrevButtonClick() {
        callBack?.onPrevButtonClick()
    }

    fun onPlayerBarClick() {
        callBack?.onPlayerBarClick()
    }

    fun onPlayerBarButtonClick() {
        callBack?.onPlayerBarButtonClick()
    }

    fun onStartChangeSpeed() {
        onChangeSpeedState.value = true
    }

    /**
     * Ends the mode begun by onStartChangeSpeed; e.g. onStartChangeSpeed then onChangeSpeed(1.5f)
     * leaves speed 1.5 and isOnChangeSpeed false.
     */
    fun onChangeSpeed(rate: Float) {
        speedState.value = rate
        onChangeSpeedState.value = false
    }

    companion object
}
