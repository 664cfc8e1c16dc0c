package li.yapp.sdk.core.presentation.view.model

import androidx.annotation.DrawableRes
import li.yapp.sdk.model.gson.YLContent

/**
 * The icon of a tab: an image address (empty when the icon is a bundled drawable), the drawable,
 * and whether the tab colours tint it. The selected address defaults to the plain one.
 */
data class TabIconBluePrint(
    val index: Int,
    val url: String,
    @DrawableRes val icon: Int = 0,
    val filterType: YLContent.Filter = YLContent.Filter.COLOR,
    val selectedIconUrl: String = url,
)
