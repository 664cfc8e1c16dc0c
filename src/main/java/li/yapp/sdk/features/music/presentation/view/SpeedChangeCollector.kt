/*
 * Passes each new playback speed to the music fragment, when present.
 */
package li.yapp.sdk.features.music.presentation.view

internal class SpeedChangeCollector(private val fragment: YLMusicChildFragment) {
    fun changeSpeed(speed: Float) {
        fragment.getMusicFragment()?.changeSpeed(speed)
    }
}
