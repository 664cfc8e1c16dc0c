/*
 * Immutable domain model of a scroll menu. Nested data classes group each sub-tab's title, icon,
 * colours and entry, and the bar's height, padding, text, indicator and swipe and loop flags, so
 * equals and copy cover every setting at once.
 */
package li.yapp.sdk.features.scrollmenu.domain.entity

import android.graphics.Rect
import androidx.annotation.ColorInt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLEntry

/**
 * A scroll menu: its sub-tabs in order and the menu bar's settings.
 */
data class ScrollMenuData(
    val id: String,
    val title: String,
    val items: List<Item>,
    val settings: Settings,
) {
    data class Item(
        val id: String,
        val title: String,
        val iconPath: String,
        val iconFilterType: YLContent.Filter,
        val colors: Colors,
        val entry: YLEntry,
    ) {
        data class Colors(
            val normalTab: TabColors,
            val selectedTab: TabColors,
            @ColorInt val indicatorColor: Int,
        ) {
            data class TabColors(
                @ColorInt val titleColor: Int,
                @ColorInt val iconColor: Int,
                @ColorInt val backgroundColor: Int,
            )
        }
    }

    data class Settings(
        val menu: MenuSettings,
        val indicator: IndicatorSetting,
        val enableSwipe: Boolean,
        val enableLoop: Boolean,
    ) {
        data class MenuSettings(
            val height: Dp,
            val padding: Rect,
            val textSize: TextUnit,
            val textStyle: TextStyle,
        ) {
            /**
             * weight is a numeric font weight on the usual 100 to 900 scale: REGULAR is 400 and
             * BOLD is 700.
             */
            enum class TextStyle(val weight: Int) {
                REGULAR(400),
                BOLD(700),
            }
        }

        data class IndicatorSetting(
            val radius: Dp,
            val margin: Rect,
            val position: Position,
        ) {
            /**
             * Whether the indicator is drawn in front of the tab's icon and title or behind them.
             */
            enum class Position {
                Front,
                Back,
            }
        }
    }
}
