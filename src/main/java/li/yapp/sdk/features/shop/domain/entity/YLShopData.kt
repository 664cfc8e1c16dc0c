/*
 * Result of loading the shop list, built by YLShopUseCase from one feed.
 */
package li.yapp.sdk.features.shop.domain.entity

import li.yapp.sdk.model.gson.YLAnalyticsScreen

/**
 * The shop list as loaded: signature changes whenever the list does, so a screen can tell whether
 * it must redraw.
 */
data class YLShopData(
    val id: String?,
    val signature: String,
    val analytics: YLAnalyticsScreen,
    val designConfig: DesignConfig,
    val cells: List<YLShopCell>,
) {
    /**
     * contentBackgroundColor is a packed colour int; the default 0 is transparent.
     */
    data class DesignConfig(
        val contentBackgroundColor: Int = 0,
    )
}
