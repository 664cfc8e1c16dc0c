package li.yapp.sdk.core.presentation.view

import li.yapp.sdk.model.gson.YLContent

/**
 * State the app's screens share while it runs.
 */
object YLAppState {
    /**
     * How the tab icons are coloured; the "More" screen draws its icons the same way.
     */
    @JvmStatic
    var tabMaterialFilter: YLContent.Filter = YLContent.Filter.COLOR
}
