/*
 * Holds one music screen's result: feed id, titles, artist, album image, the numbered track cells
 * and the screen's color configuration.
 */
package li.yapp.sdk.features.music.domain.model

import li.yapp.sdk.features.music.presentation.viewmodel.YLMusicViewModel

class YLMusicData(
    val id: String,
    val screenName: String?,
    val albumName: String = "",
    val artistName: String = "",
    val albumImageUrl: String = "",
    val cells: List<YLMusicCell>,
    val designConfig: YLMusicViewModel.DesignConfig = YLMusicViewModel.DesignConfig()
)
