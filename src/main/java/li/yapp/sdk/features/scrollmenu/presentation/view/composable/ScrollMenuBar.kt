/*
 * Draws a horizontal tab bar of icon-and-title items with a selection indicator, and picks one of
 * two layouts after measuring every item once. ScrollMenuBar first renders all items invisibly at
 * zero height to collect their widths. It then shows either LoopedScrollMenuBar, a fixed row that
 * splits the screen width evenly, or MenuBar, a LazyRow that keeps the selected item centred and
 * can repeat items many times over. Both layouts build each tab with ScrollMenuItemButton, which
 * stacks a background, an optional Indicator and ScrollMenuIconText. The measured widths map is
 * shared with MenuBar for centring, and taps go back up through onSelectItem as either a wrapped
 * or a plain index.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view.composable

import android.graphics.Rect
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import java.util.regex.Pattern
import kotlin.math.max
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLEntry

/**
 * ScrollMenuBarのComposable
 *
 * @param items メニューの要素を持つ[ScrollMenuData.Item]のリスト
 * @param loop 選択項目へのスクロールをアニメーションさせるならtrue
 * @param selectedIndex 選択中の項目のindex
 * @param onSelectItem 項目のIndexがクリックされた時に呼ばれるfunction
 */
@Composable
fun ScrollMenuBar(
    modifier: Modifier = Modifier,
    items: List<ScrollMenuData.Item>,
    settings: ScrollMenuData.Settings,
    loop: Boolean,
    selectedIndex: Int?,
    onSelectItem: (Int) -> Unit
) {
    // With no items nothing is drawn, which also keeps the reduce below from ever running on an
    // empty map.
    if(items.isEmpty()) {
        return
    }
    // The density converts measured pixel widths to dp so they can be compared with screenWidthDp.
    val density = LocalDensity.current.density
    val localConfiguration = LocalConfiguration.current
    val screenWidth = localConfiguration.screenWidthDp.toFloat()
    // Both flags live only in remember, so they start false again whenever this composable leaves
    // and re-enters composition, and the measuring pass then runs again.
    var showLoopedScrollMenu by remember { mutableStateOf(false) }
    var resetOffsetScroll by remember { mutableStateOf(false) }

    // 各アイテムのwidth calculated
    val itemWidths = rememberSaveable { mutableMapOf<Int, Float>() }

    // In the measuring pass, the zero-height Box lays items out at their natural width without
    // showing them; once every width is known, resetOffsetScroll flips and the real bar takes its
    // place.
    if(!resetOffsetScroll) { // 各アイテムの幅をまだ計測していない場合
        Box(modifier = Modifier
            .height(0.dp)
        ) {
            // それぞれの item の width を計算する.
            // リストの中で幅が最大の Item を基準として
            // 最大に並んだ要素の長さが画面の長さより短かったら無限ループにはしない
            items.forEachIndexed { index, item ->
                ScrollMenuIconText(
                    modifier = Modifier
                        .onSizeChanged {
                            // Widths are stored in dp and keyed by item index. A repeated size
                            // change for the same index overwrites its entry instead of adding
                            // one, so the map size counts distinct measured items.
                            itemWidths[index] = (it.width / density)
                            if (itemWidths.size == items.size) { // すべてのアイテムのwidthが計算された
                                // The map holds exactly items.size entries here and items is
                                // non-empty, so reduce always has at least one value.
                                val maxWidth = itemWidths.values.reduce { acc, fl -> max(acc, fl) }
                                // The widest item is multiplied by the count because the fixed row
                                // gives every tab the same width. For example, on a 360dp screen
                                // four items whose widest is 80dp give 320 < 360, so the evenly
                                // split row is used; five such items give 400, so MenuBar is used.
                                val itemTotalWidth = maxWidth * items.size
                                showLoopedScrollMenu = itemTotalWidth < screenWidth
                                // Changing this state recomposes into the else branch, which
                                // removes the measuring Box.
                                resetOffsetScroll = true
                            }
                        },
                    item = item,
                    settings = settings.menu,
                    horizontalPadding = 5.dp,
                    selected = false
                )
            }
        }
    }
    else {
        // This is true only when all items fit side by side at the widest item's width.
        if(showLoopedScrollMenu) {
            LoopedScrollMenuBar(
                modifier = modifier,
                items = items,
                settings = settings,
                selectedIndex = selectedIndex,
                onSelectItem = onSelectItem
            )
        }
        else {
            // The measured widths go along so MenuBar can centre the selected item.
            MenuBar(
                modifier = modifier,
                items = items,
                settings = settings,
                itemWidths = itemWidths,
                selectedIndex = selectedIndex,
                loop = loop,
                onSelectItem = onSelectItem
            )
        }
    }
}

/**
 * Lays every item out in one row, each tab exactly screenWidth / items.size dp wide, and draws
 * nothing while selectedIndex is null.
 */
@Suppress("LocalVariableName")
@Composable
private fun LoopedScrollMenuBar(
    modifier: Modifier = Modifier,
    items: List<ScrollMenuData.Item>,
    settings: ScrollMenuData.Settings,
    selectedIndex: Int?,
    onSelectItem: (Int) -> Unit
){
    if(selectedIndex != null) {
        val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
        val tabWidth = screenWidth / items.size
        Row(modifier = modifier
            .fillMaxWidth()
        ) {
            items.forEachIndexed { index, item ->
                val isSelect = (index == selectedIndex % items.size)
                // This keeps each tab in the same cycle as the selection. With 4 items and
                // selectedIndex 9, 9 % 4 = 1 so tab 1 is highlighted; tab 3 maps to 9 + (3 − 1) =
                // 11 and tab 0 to 8.
                val realIndex = selectedIndex+(index-(selectedIndex%items.size))
                ScrollMenuItemButton(
                    modifier = Modifier
                        .width(tabWidth.dp)
                        .heightIn(settings.menu.height),
                    item = item,
                    settings = settings.menu,
                    indicatorSetting = settings.indicator,
                    selected = isSelect,
                    onClick = {
                        if(settings.enableLoop) {
                            // With looping enabled the caller receives the index in that cycle;
                            // otherwise it receives the plain position from 0 to items.size − 1.
                            onSelectItem(realIndex)
                        }
                        else {
                            onSelectItem(index)
                        }
                    }
                )
            }
        }
    }
}

/**
 * Fills the parent box, insets it by the margin and then clips to the radius before painting, so
 * the coloured shape sits inside the margins with rounded corners.
 */
@Composable
private fun Indicator(
    modifier: Modifier = Modifier,
    setting: ScrollMenuData.Settings.IndicatorSetting,
    color: Color
){
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = setting.margin.left.dp,
                top = setting.margin.top.dp,
                end = setting.margin.right.dp,
                bottom = setting.margin.bottom.dp
            )
            .clip(RoundedCornerShape(setting.radius))
            .background(color)
    )
}

/**
 * 選択中の項目が画面の中心に来るようにスクロールするメニューバー
 *
 * @param items タブのアイテムリスト
 * @param settings indicator と タブ設定
 * @param itemWidths タブアイテムの幅のリスト
 * @param selectedIndex 現在選択されている項目のindex
 * @param loop 選択項目へのスクロールをアニメーションさせるかどうか
 * @param onSelectItem 項目がクリックされた時に呼ばれる関数
 */
@Suppress("LocalVariableName")
@Composable
private fun MenuBar(
    modifier: Modifier = Modifier,
    items: List<ScrollMenuData.Item>,
    settings: ScrollMenuData.Settings,
    itemWidths: MutableMap<Int, Float>,
    selectedIndex: Int?,
    loop: Boolean,
    onSelectItem: (Int) -> Unit
){
    // Draws nothing until a selection exists. With looping on, selectedIndex is a position in the
    // long repeated list, and the modulo maps it back to an item.
    if(selectedIndex != null) {
        val density = LocalDensity.current
        val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
        // An item with no measured width counts as 0dp, so its left edge is centred instead of its
        // middle.
        val selectedItemWidth = (itemWidths[selectedIndex % items.size] ?: 0F)
        // 画面の中心に選択されたアイテムが来るような offset 調整をする
        val offset = -density.run { ((screenWidth - selectedItemWidth) / 2).dp.toPx().toInt() }
        // These values only set up the state on first composition; later selection changes are
        // applied by the LaunchedEffect below.
        val scrollState = rememberLazyListState(selectedIndex, offset)

        LazyRow(
            modifier = modifier.fillMaxWidth(),
            state = scrollState
        ) { // loop 設定が on の場合は LazyList の容量を 最大にする
            // Int.MAX_VALUE positions let the list keep scrolling in loop mode while items repeat
            // through index % items.size.
            val listCount = if (settings.enableLoop) Int.MAX_VALUE else items.size
            items(listCount) { index ->
                val itemIndex = index % items.size


                // selected compares the raw list position, so in loop mode only the copy at
                // selectedIndex is highlighted, not every repeat of that item.
                ScrollMenuItemButton(
                    modifier = Modifier,
                    item = items[itemIndex],
                    settings = settings.menu,
                    indicatorSetting = settings.indicator,
                    selected = (index == selectedIndex),
                    onClick = {
                        if(settings.enableLoop) {
                            // Loop mode reports the list position, so the following scroll targets
                            // the same copy that was tapped; otherwise the item index is reported.
                            onSelectItem(index)
                        }
                        else {
                            onSelectItem(itemIndex)
                        }
                    }
                )
            }
        }
        // Runs again whenever selectedIndex changes and recomputes the centring offset from the
        // new item's width. The loop parameter chooses between an animated scroll and an immediate
        // jump.
        LaunchedEffect(key1 = selectedIndex) {
            val currentItemWidth = itemWidths[selectedIndex % items.size] ?: 0F
            val scrollOffset = -density.run { ((screenWidth - currentItemWidth) / 2).dp.toPx().toInt() }
            if (loop) {
                scrollState.animateScrollToItem(index = selectedIndex, scrollOffset = scrollOffset)
            }
            else {
                scrollState.scrollToItem(index = selectedIndex, scrollOffset = scrollOffset)
            }
        }
    }
}

/**
 * @param modifier この要素のModifier
 * @param item この要素のData
 * @param settings この要素のsettings
 * @param selected 選択されているならtrue
 */
@Composable
private fun ScrollMenuIconText(
    modifier: Modifier = Modifier,
    item: ScrollMenuData.Item,
    settings: ScrollMenuData.Settings.MenuSettings,
    horizontalPadding: Dp,
    selected: Boolean
){
    // The selected or normal colour set supplies both the icon tint and the title colour.
    val colors = item.colors
    val color = if(selected) colors.selectedTab else colors.normalTab
    // The row fills the parent height and is inset by the menu padding before the icon and title
    // are placed.
    Row(modifier = modifier
        .fillMaxHeight()
        .padding(
            start = settings.padding.left.dp,
            top = settings.padding.top.dp,
            end = settings.padding.right.dp,
            bottom = settings.padding.bottom.dp
        )
    ) {
        if(hasIcon(item)){
            // For example, a 36dp menu height with 5dp horizontalPadding gives a 36 − 10 = 26dp
            // tall icon.
            val iconSize = settings.height - 2 * horizontalPadding
            // The dp value is truncated to an Int for the Rect, so 5.dp becomes 5.
            val iconPadding = horizontalPadding.value.toInt()
            val iconSpacing = when {
                !hasIcon(item) -> Rect(0, 0, 0, 0)
                // When a title follows, the icon gets spacing on all four sides; an icon on its
                // own gets only top and bottom spacing.
                hasTitle(item) -> Rect(iconPadding, iconPadding, iconPadding, iconPadding)
                else -> Rect(0, iconPadding, 0, iconPadding)
            }
            val onIconPath = BaseApplication.getIconPath(item.iconPath)
            val pattern = Pattern.compile("\\.png$")
            // The selected variant replaces a trailing ".png" with "-selected.png". A path that
            // does not end in .png is left as is, so both painters then load the same URL.
            val selectedImageUrl = pattern.matcher(onIconPath).replaceFirst("-selected.png")
            // Both painters are created on every composition, whatever the selection, so the
            // selected image's load state already exists when the tab becomes selected.
            val selectedImage = rememberAsyncImagePainter(selectedImageUrl)
            val normalImage = rememberAsyncImagePainter(onIconPath)

            // 選択時は選択用の画像を読み込めなかった場合を除いて選択用の画像を使う
            val painter = when {
                // Any state other than Error counts, so the selected painter is kept while it is
                // still loading and is swapped for the normal one only after it fails.
                selectedImage.state !is AsyncImagePainter.State.Error && selected -> selectedImage
                else -> normalImage
            }
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .height(iconSize)
                    .padding(
                        start = iconSpacing.left.dp,
                        top = iconSpacing.top.dp,
                        end = iconSpacing.right.dp,
                        bottom = iconSpacing.bottom.dp
                    ),
                colorFilter = if (item.iconFilterType == YLContent.Filter.COLOR) {
                    // The tint is applied only when the item's filter is COLOR; otherwise the
                    // image keeps its own colours.
                    ColorFilter.tint(Color(color.iconColor))
                }
                else {
                    null
                }
            )
        }

        if(hasTitle(item)) {
            // The title gets 5dp above and below when it stands alone, and 5dp on each side when
            // it follows an icon.
            val titleSpacing = when {
                !hasTitle(item) -> Rect(0, 0, 0, 0)
                !hasIcon(item) -> Rect(0, 5, 0, 5)
                else -> Rect(5, 0, 5, 0)
            }
            Text(
                modifier = Modifier
                    .padding(
                        start = titleSpacing.left.dp,
                        top = titleSpacing.top.dp,
                        end = titleSpacing.right.dp,
                        bottom = titleSpacing.bottom.dp
                    )
                    .align(Alignment.CenterVertically)
                ,
                text = item.title,
                color = Color(color.titleColor),
                fontSize = settings.textSize,
                fontWeight = FontWeight(settings.textStyle.weight)
            )
        }
    }
}

/**
 * インジケーター付きのタブボタン
 *
 */
@Composable
fun ScrollMenuItemButton(
    modifier: Modifier,
    item: ScrollMenuData.Item,
    settings: ScrollMenuData.Settings.MenuSettings,
    indicatorSetting: ScrollMenuData.Settings.IndicatorSetting,
    selected: Boolean,
    onClick: () -> Unit
) {
    val backgroundColor = when {
        // The selected background is used only if its alpha byte is non-zero. For example,
        // 0x00FF0000 has alpha 0 and falls back to the normal background, while 0x80FF0000 is
        // used.
        selected && (item.colors.selectedTab.backgroundColor shr 24 and 0xff) != 0 -> item.colors.selectedTab.backgroundColor
        else -> item.colors.normalTab.backgroundColor
    }

    // The null indication gives the tap no ripple or press highlight.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = { onClick() }
            )
            .background(Color(backgroundColor))
    ) {
        // Box children are painted in order, so a Back indicator sits under the icon and text, and
        // a Front one drawn afterwards sits over them.
        if (selected && indicatorSetting.position == ScrollMenuData.Settings.IndicatorSetting.Position.Back) {
            Indicator(
                setting = indicatorSetting,
                color = Color(item.colors.indicatorColor),
            )
        }
        // The icon and text are centred inside the tab, with the selected flag passed on so they
        // use the selected colours and image.
        ScrollMenuIconText(
            modifier = modifier
                .align(Alignment.Center),
            item = item,
            settings = settings,
            horizontalPadding = 5.dp,
            selected = selected
        )
        if (selected && indicatorSetting.position == ScrollMenuData.Settings.IndicatorSetting.Position.Front) {
            Indicator(
                setting = indicatorSetting,
                color = Color(item.colors.indicatorColor)
            )
        }
    }
}

/**
 * Previews an indicator 100dp tall with 12dp corners and a 10dp margin on each side, painted red.
 */
@Preview
@Composable
private fun TestIndicator() {
    Indicator(
        modifier = Modifier.height(100.dp),
        setting = ScrollMenuData.Settings.IndicatorSetting(
            12.dp,
            Rect(10, 10, 10, 10),
            ScrollMenuData.Settings.IndicatorSetting.Position.Front
        ),
        color = Color.Red
    )
}

/**
 * Builds a sample item and two-item menu data, then previews only the unselected icon-and-text
 * content.
 */
@Preview
@Composable
private fun TestScrollMenuText() {
    val item = ScrollMenuData.Item(
        "id",
        "title",
        "https://assets.example/static/2x/icon/ico_home.png",
        YLContent.Filter.NONE,
        ScrollMenuData.Item.Colors(
            ScrollMenuData.Item.Colors.TabColors(
                android.graphics.Color.parseColor("#00FFFF"),
                android.graphics.Color.parseColor("#0000DD"),
                android.graphics.Color.parseColor("#0000EE")
            ),
            ScrollMenuData.Item.Colors.TabColors(
                android.graphics.Color.parseColor("#BBBBAA"),
                android.graphics.Color.parseColor("#0000BB"),
                android.graphics.Color.parseColor("#FFFFFF")
            ),
            android.graphics.Color.parseColor("#AAFFFF")
        ),
        YLEntry()
    )
    val data = ScrollMenuData(
        "id",
        "title",
        listOf(item, item),
        ScrollMenuData.Settings(
            ScrollMenuData.Settings.MenuSettings(
                36.dp,
                Rect(),
                8.sp,
                ScrollMenuData.Settings.MenuSettings.TextStyle.REGULAR
            ),
            ScrollMenuData.Settings.IndicatorSetting(
                0.dp,
                Rect(),
                ScrollMenuData.Settings.IndicatorSetting.Position.Front
            ),
            false,
            true
        )
    )
    ScrollMenuIconText(
        item = item,
        settings = data.settings.menu,
        horizontalPadding = 5.dp,
        selected = false
    )
}

/**
 * An item shows an icon only when its normal-tab icon colour is not fully transparent; the
 * selected colours are never checked.
 */
private fun hasIcon(item: ScrollMenuData.Item) : Boolean{
    return Color(item.colors.normalTab.iconColor).alpha != 0f
}

/**
 * In the same way, the title is shown only when the normal-tab title colour has a non-zero alpha.
 */
private fun hasTitle(item: ScrollMenuData.Item) : Boolean{
    return Color(item.colors.normalTab.titleColor).alpha != 0f
}
