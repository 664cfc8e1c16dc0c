/*
 * Holds the mapped form layout: tracking names, screen appearance, the input pages and the
 * optional complete page. Every page is made of rows of components.
 */
package li.yapp.sdk.features.form2.domain.entity

import android.net.Uri
import androidx.annotation.ColorInt
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo

/**
 * フォームのレイアウト：入力ページ（[pages]）、送信後に出す完了ページ（[completePage]、無ければ送信後に閉じる）、画面の見た目、計測の設定
 */
data class FormLayoutInfo(
    val trackingScreenName: String,
    val listPageEventTrackingSettings: EventTrackingSettings,
    val appearance: Appearance,
    val pages: List<Page>,
    val completePage: Page?,
) {
    data class Appearance(
        /** true なら最初に入力項目の一覧を出し、false なら最初のページから入力します */
        val showList: Boolean,
        val input: InputScreenAppearance,
        val list: ListScreenAppearance,
        val complete: CompleteScreenAppearance,
        @ColorInt val backgroundColor: Int,
        val backgroundImageUrl: Uri?,
        @ColorInt val progressBarColor: Int,
    )

    /**
     * Rows keep the JSON order, and the components of a row share its width through their width
     * ratios.
     */
    data class Page(
        val rows: List<Row>,
        val eventTrackingSettings: EventTrackingSettings,
    )

    /**
     * When built by the mapper this list is never empty, because rows with no components are
     * dropped.
     */
    data class Row(
        val components: List<ComponentInfo>,
    )

    /**
     * Both strings are empty when the JSON gives no tracking data.
     */
    data class EventTrackingSettings(
        val category: String,
        val label: String,
    )
}
