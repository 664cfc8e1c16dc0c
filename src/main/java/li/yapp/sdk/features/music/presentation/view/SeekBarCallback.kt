/*
 * Seeks only when the touch ends, sending the bar's final progress to the music fragment if
 * present; progress changes during a drag do nothing.
 */
package li.yapp.sdk.features.music.presentation.view

import android.widget.SeekBar

internal class SeekBarCallback(private val fragment: YLMusicChildFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekBar != null) {
            fragment.getMusicFragment()?.setPosFromUser(seekBar.progress)
        }
    }
}
