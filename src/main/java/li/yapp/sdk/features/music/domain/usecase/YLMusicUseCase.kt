/*
 * Builds YLMusicData from the feed the repository returns. Each feed entry becomes a numbered
 * cell. Colors read from the application config, mixed with fixed colors, make up the screen and
 * cell design configs.
 */
package li.yapp.sdk.features.music.domain.usecase

import android.graphics.Color
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.features.music.data.YLMusicRepository
import li.yapp.sdk.features.music.domain.model.YLMusicCell
import li.yapp.sdk.features.music.domain.model.YLMusicData
import li.yapp.sdk.features.music.presentation.viewmodel.YLMusicViewModel

class YLMusicUseCase internal constructor(
    private val application: BaseApplication,
    private val repository: YLMusicRepository
) {
    /**
     * Read once, on the first color lookup; a null application config counts as empty, so every
     * config color is then 0.
     */
    private val config: Map<String, String> by lazy { application.config ?: emptyMap() }

    // Colors missing from the config resolve to 0.
    private fun getConfigColor(key: String): Int {
        // Color.parseColor throws IllegalArgumentException if a configured value is not a color it
        // can parse.
        return config[key]?.let { Color.parseColor(it) } ?: 0
    }

    suspend fun getMusicData(url: String?, isRefresh: Boolean): YLMusicData {
        // A null url is fetched as the empty string, with no extra parameters; isRefresh is passed
        // through unchanged.
        val data = repository.getMusicJSON(url.orEmpty(), emptyMap(), isRefresh)
        val cells = mutableListOf<YLMusicCell>()

        val transparent = Color.parseColor("#FFFFFFFF")
        // Arguments are positional, so their order must match DesignConfig's constructor; the
        // config keys fill the background, border and text slots.
        val cellDesignConfig = YLMusicViewModel.DesignConfig(
            getConfigColor("tableview-background-color"),
            transparent,
            Color.parseColor("#66000000"),
            getConfigColor("tableviewcell-background-color"),
            transparent,
            transparent,
            getConfigColor("tableviewcell-border-color"),
            transparent,
            transparent,
            Color.parseColor("#FF777777"),
            Color.parseColor("#FF555555"),
            Color.parseColor("#FFEEEEEE"),
            transparent,
            transparent,
            transparent,
            transparent,
            transparent,
            getConfigColor("tableviewcell-background-color"),
            getConfigColor("tableviewcell-text-color"),
            getConfigColor("tableviewcell-text-color"),
            getConfigColor("tableviewcell-text-color"),
            getConfigColor("tableviewcell-text-color"),
            Color.parseColor("#FFA4A4A4"),
            Color.parseColor("#FFDDDDDD")
        )

        // Text and indicator both take the text color key, and every cell shares this one
        // instance.
        val cellDesign = YLMusicCell.DesignConfig(
            textColor = getConfigColor("tableviewcell-text-color"),
            indicatorColor = getConfigColor("tableviewcell-text-color"),
        )

        // The position becomes the shown number: the first entry gets "1.", the third "3.". Only
        // the first link is kept, and it is null when the entry has no link list.
        data.feed.entry.forEachIndexed { index, entry ->
            cells.add(
                YLMusicCell(
                    index = index,
                    indexCount = "${index + 1}.",
                    title = entry.title.orEmpty(),
                    imageUrl = entry.contentImageUrl,
                    link = entry.link?.get(0),
                    designConfig = cellDesign
                )
            )
        }

        // The feed title fills both screenName and albumName; the artist is the first author's
        // name.
        return YLMusicData(
            data.feed.id,
            data.feed.title,
            data.feed.title,
            data.feed.author[0].name,
            data.feed.icon,
            cells,
            cellDesignConfig
        )
    }
}
