/*
 * Renders a themed, scrolling list of route items from the view model and passes each tap to a
 * click handler. MoreScreen collects the view model's item flow and hands the current list to
 * MoreList. MoreList emits a MoreItem and a divider for every entry. MoreItem decides whether to
 * draw MoreItemIcon and always draws MoreItemTitle. Colors and typography are read from
 * composition locals that YappliTheme provides, and the preview functions render the same pieces
 * with fixed sample items.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import li.yapp.sdk.core.presentation.view.composable.theme.LocalYappliColors
import li.yapp.sdk.core.presentation.view.composable.theme.LocalYappliTypography
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.model.gson.YLContent

/**
 * Entry composable that binds the view model to the list and routes clicks through
 * RouteItemClickHandler.
 */
@Composable
internal fun MoreScreen(
    viewModel: YLMoreViewModel
) {
    YappliTheme {
        // Until the flow emits its first value, the state holds an empty list, so the column
        // renders no rows at first.
        val items = viewModel.items.collectAsState(initial = emptyList())
        // The handler is a function object built around the view model, so it can be passed
        // straight in as the item click callback.
        MoreList(
            modifier = Modifier.fillMaxSize(),
            items = items.value,
            onItemClick = RouteItemClickHandler(viewModel)
        )
    }
}

@Composable
internal fun MoreList(
    modifier: Modifier,
    items: List<YLRouteitem>,
    onItemClick: (YLRouteitem) -> Unit
) {
    val colors = LocalYappliColors.current
    LazyColumn {
        // Every item, including the last one, is followed by a divider. Its height is one pixel
        // converted through the current density, so at density 2.0 it is 0.5dp.
        items(items = items) { item ->
            MoreItem(
                modifier = modifier,
                routeitem = item,
                onClick = { onItemClick(item) }
            )
            // One physical pixel high divider between rows
            Divider(
                modifier = Modifier.height(with(LocalDensity.current) { 1.toDp() }),
                color = colors.listDividerColor
            )
        }
    }
}

@Composable
internal fun MoreItem(
    modifier: Modifier,
    routeitem: YLRouteitem,
    onClick: () -> Unit
) {
    // The caller's modifier is applied first, then background, click area and padding. Because
    // padding comes after clickable, the whole padded row responds to taps.
    Row(
        modifier = modifier
            .background(color = LocalYappliColors.current.listCellBackground)
            .clickable(onClick = onClick)
            .padding(
                horizontal = 16.dp,
                vertical = 14.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only an iconVisibility of exactly 0 draws the icon and its 10dp gap; any other value
        // leaves the title starting at the padding edge.
        if (routeitem.iconVisibility == 0) {
            MoreItemIcon(
                item = routeitem
            )
            Spacer(modifier = Modifier.width(10.dp))
        }
        // Weight 1f gives the title all the width left after the icon and gap. A null title is
        // shown as an empty string.
        MoreItemTitle(
            modifier = Modifier.weight(weight = 1f),
            text = routeitem.title ?: ""
        )
    }
}

@Composable
internal fun MoreItemIcon(
    item: YLRouteitem
) {
    val colors = LocalYappliColors.current
    // A non-null, non-empty iconUrl is loaded remotely at its original size and fitted into the
    // icon box. A null or empty URL falls back to the local resource id in icon.
    val painter = if (item.iconUrl?.isNotEmpty() == true) {
        rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(data = item.iconUrl)
                .size(Size.ORIGINAL)
                .build(),
            contentScale = ContentScale.Fit
        )
    } else {
        painterResource(id = item.icon)
    }
    // Only a filter type of NONE keeps the image's own colors. A null entry or content does not
    // equal NONE, so those items get the theme icon tint.
    val tint = if (item.entry?.content?.filterType == YLContent.Filter.NONE) {
        Color.Unspecified
    } else {
        colors.listCellIcon
    }
    Icon(
        modifier = Modifier.size(size = 24.dp),
        painter = painter,
        contentDescription = "",
        tint = tint
    )
}

@Composable
internal fun MoreItemTitle(
    modifier: Modifier,
    text: String
) {
    val typography = LocalYappliTypography.current
    // The title is limited to a single line and ends with an ellipsis when it is too long.
    Text(
        modifier = modifier,
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = typography.listCellTitle
    )
}

/**
 * Renders five sample rows with a no-op click, so no view model is needed.
 */
@Preview
@Composable
internal fun PreviewMoreList() {
    YappliTheme {
        MoreList(
            modifier = Modifier.fillMaxSize(),
            onItemClick = {},
            items = listOf(
                YLRouteitem(
                    _itemID = -1,
                    _menue = "menu",
                    _iconFile = "android_premium_yellow_red",
                    _title = "タイトル1",
                    _url = "url"
                ),
                YLRouteitem(
                    _itemID = -1,
                    _menue = "menu",
                    _iconFile = "android_premium_yellow_red",
                    _title = "タイトル2",
                    _url = "url"
                ),
                YLRouteitem(
                    _itemID = -1,
                    _menue = "menu",
                    _iconFile = "android_premium_yellow_red",
                    _title = "タイトル3",
                    _url = "url"
                ),
                YLRouteitem(
                    _itemID = -1,
                    _menue = "menu",
                    _iconFile = "android_premium_yellow_red",
                    _title = "タイトル4",
                    _url = "url"
                ),
                YLRouteitem(
                    _itemID = -1,
                    _menue = "menu",
                    _iconFile = "android_premium_yellow_red",
                    _title = "タイトル5",
                    _url = "url"
                )
            )
        )
    }
}

/**
 * Previews one row at full width with a sample item.
 */
@Preview
@Composable
internal fun PreviewMoreItem() {
    YappliTheme {
        MoreItem(
            modifier = Modifier.fillMaxWidth(),
            onClick = { },
            routeitem = YLRouteitem(
                _itemID = -1,
                _menue = "menu",
                _iconFile = "android_premium_yellow_red",
                _title = "タイトル",
                _url = "url",
            )
        )
    }
}

/**
 * Previews the icon alone for a sample item that has no icon URL set here.
 */
@Preview
@Composable
internal fun PreviewMoreItemIcon() {
    YappliTheme {
        MoreItemIcon(
            item = YLRouteitem(
                _itemID = -1,
                _menue = "menu",
                _iconFile = "android_premium_yellow_red",
                _title = "title",
                _url = "url"
            )
        )
    }
}

/**
 * Previews a title stretched to full width.
 */
@Preview
@Composable
internal fun PreviewMoreItemTitle() {
    YappliTheme {
        MoreItemTitle(
            modifier = Modifier.fillMaxWidth(),
            text = "タイトル"
        )
    }
}
