/*
 * Collects the view model's speed through AppUtils.collectWithAction, passing values to
 * SpeedChangeCollector.changeSpeed and so the music fragment.
 */
package li.yapp.sdk.features.music.presentation.view

import app.util2.AppUtils

internal class SpeedCollector(private val fragment: YLMusicChildFragment) {
    suspend fun collectSpeed() {
        val speedChangeCollector = SpeedChangeCollector(fragment)
        AppUtils.collectWithAction(fragment.viewModel.speed, speedChangeCollector::changeSpeed)
    }
}
