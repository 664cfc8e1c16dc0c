/*
 * Renders a carousel block: Carousel collects the blueprint's content flow and, inside an
 * AtomContainer, cross-fades to InnerCarousel once content arrives. InnerCarousel picks the page
 * range, creates the PagerState and, after the first measure, a PagerScroller that drives the
 * arrow buttons and the automatic scrolling. Pager wraps HorizontalPager, centers each page, can
 * scale neighbouring pages, and gives its children a PagerScrollableContainerState. A
 * LaunchedEffect turns each page change into currentItemPosition through
 * pagePositionToItemPosition, and the indicators and arrow states read that value. Any drag or
 * arrow tap turns auto-scroll off until the content changes.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import android.net.Uri
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import coil.compose.AsyncImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.presentation.view.composable.extension.combineWith
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.block.CarouselBlockAppearance
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalAtomScrollableContainerState
import kotlin.math.absoluteValue

@Composable
fun Carousel(
    modifier: Modifier,
    blueprint: CarouselBlockViewBlueprint,
    createItem: @Composable (ViewBlueprint, Modifier) -> Unit,
) {
    // Starts as null, so nothing is drawn inside the container until the flow emits its first
    // content.
    val content by blueprint.content.collectAsState(initial = null)

    // A new content value drops every remembered value below, including the pager state, the
    // scroller and the auto-scroll flag, so each content starts fresh on its initial page.
    key(content) {
        AtomContainer(
            modifier = modifier.fillMaxWidth(),
            background = blueprint.background,
            verticalAlignment = VerticalAlignment.Top,
            border = blueprint.border,
            margin = blueprint.margin,
            // Vertical padding is applied to each item instead of the container.
            padding = RectDp(left = blueprint.padding.left, right = blueprint.padding.right),
            cornerRadius = blueprint.cornerRadius,
            elevation = blueprint.elevation,
        ) {
            // A null target renders nothing, so the first content fades in from an empty
            // container.
            Crossfade(targetState = content, label = "Carousel.Cross-fade") { targetContent ->
                if (targetContent != null) InnerCarousel(blueprint, targetContent, createItem)
            }
        }
    }
}

@Composable
private fun InnerCarousel(
    blueprint: CarouselBlockViewBlueprint,
    content: CarouselBlockViewBlueprint.Content,
    createItem: @Composable (ViewBlueprint, Modifier) -> Unit,
) {
    val paddingTop = blueprint.padding.top
    val paddingBottom = blueprint.padding.bottom

    // A looping carousel starts in the middle of a large page range so it can scroll both ways.
    val (initialPage, pageCount) = remember(content) {
        // Looping needs at least two items; with one item the pager has a single page and cannot
        // scroll.
        if (blueprint.loopEnabled && content.items.size > 1) {
            listOf(16383, 32767)
        } else {
            listOf(0, content.items.size)
        }
    }
    // Keyed so that a changed page range builds a new PagerState instead of reusing one that holds
    // a stale page count.
    val pagerState = key(initialPage, pageCount) {
        rememberPagerState(initialPage = initialPage, pageCount = { pageCount })
    }
    // Null until the pager reports its size; the arrow taps and the auto-scroll effect do nothing
    // while it is null.
    var pagerScroller by remember { mutableStateOf<PagerScroller?>(null) }
    var currentItemPosition by remember { mutableStateOf(0) }
    // Only ever set to false here, by a drag or an arrow tap, so it stays off until a new content
    // resets it.
    var autoScrollEnabled by remember { mutableStateOf(blueprint.animationSettings.autoScrollEnabled) }
    // The gap between pages, in pixels, and as a fraction of the pager width once it is measured.
    val dividerWidthPx = with(LocalDensity.current) { blueprint.itemDividerWidth.composeDp.toPx() }
    // Zero until the first size change, so itemSpacing falls back to a zero divider fraction
    // before then.
    var pagerWidth by remember { mutableIntStateOf(0) }
    val itemSpacing = remember(content, pagerWidth) {
        val dividerFraction = if (pagerWidth > 0) dividerWidthPx / pagerWidth else 0F
        if (blueprint.animationSettings.scaleEnabled) {
            // With scaling on, a tenth of the item width is taken from the spacing; for example,
            // 20px of divider on a 1000px pager with a 0.8 item fraction gives 0.02 - 0.08 =
            // -0.06.
            dividerFraction - content.itemWidthFraction * 0.1F
        } else {
            dividerFraction
        }
    }
    val paginationControlVisible = remember(content) {
        // A single item hides the arrows even when they are configured.
        !blueprint.paginationControl.hidden && content.items.size > 1
    }
    val indicatorVisible = remember(content) {
        !blueprint.indicator.hidden && content.items.size > 1
    }
    val coroutineScope = rememberCoroutineScope()

    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        var pagerHeight by remember { mutableIntStateOf(0) }
        // Dp.Unspecified leaves the arrow height unconstrained until the pager has a measured
        // height.
        val pagerHeightDp = if (pagerHeight > 0) {
            with(LocalDensity.current) { pagerHeight.toDp() }
        } else {
            Dp.Unspecified
        }

        Box {
            Pager(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .onSizeChanged { size ->
                        pagerHeight = size.height
                        pagerWidth = size.width
                        // The spacing given to the scroller is the same value as itemSpacing times
                        // the pager width, in pixels: dividerWidthPx minus a tenth of the item
                        // width when scaling is on.
                        val scaleSpacing = if (blueprint.animationSettings.scaleEnabled) content.itemWidthFraction * 0.1F else 0F
                        // Rebuilt on every size change so its page width and spacing stay in
                        // pixels of the current width; this also restarts the auto-scroll effect
                        // below.
                        pagerScroller = PagerScroller(
                            pagerState,
                            content.itemWidthFraction * size.width,
                            dividerWidthPx - scaleSpacing * size.width,
                            blueprint.animationSettings.durationMillis,
                        )
                    },
                pagerState = pagerState,
                itemWidthFraction = content.itemWidthFraction,
                pageSpacingFraction = itemSpacing,
                scaleEnabled = blueprint.animationSettings.scaleEnabled,
                itemLookup = { page ->
                    content.items[pagePositionToItemPosition(page, initialPage, content.items.size)].blueprint
                },
            ) { item, itemModifier ->
                createItem(
                    item,
                    itemModifier.padding(top = paddingTop.composeDp, bottom = paddingBottom.composeDp),
                )
            }

            // Any user drag stops the automatic scrolling.
            val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
            // The flag is set while composing, so the next recomposition and the pending
            // auto-scroll check already see it as off.
            if (isDragged) {
                autoScrollEnabled = false
            }

            if (paginationControlVisible) {
                val paginationControl = blueprint.paginationControl
                PageControlButton(
                    scope = this,
                    modifier = Modifier
                        .height(pagerHeightDp)
                        .padding(top = paddingTop.composeDp, bottom = paddingBottom.composeDp),
                    enabled = blueprint.loopEnabled || currentItemPosition > 0,
                    alignment = Alignment.Start,
                    image = paginationControl.leftImageUri,
                    size = paginationControl.size.composeDp,
                    padding = PaddingValues(start = paginationControl.offset.composeDp),
                    fallbackImage = R.drawable.carousel_block_default_arrow_left,
                    onClick = {
                        autoScrollEnabled = false
                        coroutineScope.launch { pagerScroller?.animateScrollToPrev() }
                    },
                )
                PageControlButton(
                    scope = this,
                    modifier = Modifier
                        .height(pagerHeightDp)
                        .padding(top = paddingTop.composeDp, bottom = paddingBottom.composeDp),
                    enabled = blueprint.loopEnabled || currentItemPosition < content.items.size - 1,
                    alignment = Alignment.End,
                    image = paginationControl.rightImageUri,
                    size = paginationControl.size.composeDp,
                    padding = PaddingValues(end = paginationControl.offset.composeDp),
                    fallbackImage = R.drawable.carousel_block_default_arrow_right,
                    onClick = {
                        autoScrollEnabled = false
                        coroutineScope.launch { pagerScroller?.animateScrollToNext() }
                    },
                )
            }

            if (indicatorVisible &&
                blueprint.indicator.position == CarouselBlockAppearance.Indicator.Position.OVERLAP
            ) {
                // Lifted by the item's bottom padding plus the indicator offset, so it sits over
                // the visible item and not over the padding strip.
                DrawIndicator(
                    modifier = Modifier
                        .padding(bottom = (blueprint.indicator.offset + paddingBottom).composeDp)
                        .align(Alignment.BottomCenter),
                    indicator = blueprint.indicator,
                    count = content.items.size,
                    activeIndex = currentItemPosition,
                )
            }
        }

        if (indicatorVisible &&
            blueprint.indicator.position == CarouselBlockAppearance.Indicator.Position.BOTTOM
        ) {
            // Drawn below the pager; the negative offset cancels the item's bottom padding, so
            // with 16dp padding and an 8dp offset the dots sit 8dp below the item's visible
            // bottom.
            DrawIndicator(
                modifier = Modifier
                    .offset(y = -paddingBottom.composeDp)
                    .padding(top = blueprint.indicator.offset.composeDp)
                    .align(Alignment.CenterHorizontally),
                indicator = blueprint.indicator,
                count = content.items.size,
                activeIndex = currentItemPosition,
            )
        }
    }

    // collectLatest cancels a pending auto-scroll wait as soon as the page changes, and each new page
    // starts the next auto-scroll wait. It only runs once the scroller exists, which means after
    // the first measure.
    LaunchedEffect(pagerState, pagerScroller) {
        // snapshotFlow emits the current page at once, so the first auto-scroll wait starts as
        // soon as the scroller exists.
        snapshotFlow { pagerState.currentPage }.collectLatest { page ->
            currentItemPosition = pagePositionToItemPosition(page, initialPage, content.items.size)
            val scroller = pagerScroller
            if (autoScrollEnabled && scroller != null) {
                // The next page comes after the interval, unless the page changes first or the user
                // has taken over meanwhile.
                delay(blueprint.animationSettings.intervalMillis.toLong())
                // Launched in the outer scope, not inside collectLatest, because the animation
                // changes currentPage while it runs and collectLatest would then cancel it
                // halfway.
                if (autoScrollEnabled) coroutineScope.launch { scroller.animateScrollToNext() }
            }
        }
    }
}

// Maps a pager page to an item index, wrapping around for looping carousels.
internal fun pagePositionToItemPosition(pagePosition: Int, initialPage: Int, itemCount: Int): Int {
    // The offset is relative to initialPage, which is zero for non-looping carousels, so there the
    // page number is the item index.
    val offset = pagePosition - initialPage
    // floorMod keeps the result in 0..itemCount-1 even for pages before initialPage; with 3 items,
    // offset 4 gives 1 and offset -1 gives 2. With no items the offset is returned unchanged to
    // avoid dividing by zero.
    return if (itemCount != 0) Math.floorMod(offset, itemCount) else offset
}

@Composable
fun DrawIndicator(
    modifier: Modifier,
    indicator: CarouselBlockAppearance.Indicator,
    count: Int,
    activeIndex: Int,
) {
    // Any other shape value draws nothing.
    when (indicator.shape) {
        CarouselBlockAppearance.Indicator.Shape.CIRCLE -> CircleIndicator(
            modifier = modifier,
            color = Color(indicator.color),
            activeColor = Color(indicator.activeColor),
            circleSize = indicator.circleSize.composeDp,
            gap = indicator.circleGapX.composeDp,
            count = count,
            activeIndex = activeIndex,
        )
        CarouselBlockAppearance.Indicator.Shape.LINE -> LineIndicator(
            modifier = modifier,
            color = Color(indicator.color),
            activeColor = Color(indicator.activeColor),
            height = indicator.lineHeight.composeDp,
            width = indicator.lineWidth.composeDp,
            rounded = indicator.lineRounded,
            gap = indicator.lineGapX.composeDp,
            count = count,
            activeIndex = activeIndex,
        )
        else -> {}
    }
}

@Composable
private fun CircleIndicator(
    modifier: Modifier,
    color: Color,
    activeColor: Color,
    circleSize: Dp,
    gap: Dp,
    count: Int,
    activeIndex: Int,
) {
    Row(modifier = modifier) {
        // Gaps go only between dots, so 5 dots of 20dp with a 4dp gap give 5*20 + 4*4 = 116dp; a
        // count of zero leaves an empty row.
        for (index in 0 until count) {
            Box(
                modifier = Modifier
                    .background(if (index == activeIndex) activeColor else color, CircleShape)
                    .size(circleSize),
            )
            if (index < count - 1) {
                Spacer(modifier = Modifier.width(gap))
            }
        }
    }
}

@Composable
private fun LineIndicator(
    modifier: Modifier,
    color: Color,
    activeColor: Color,
    height: Dp,
    width: Dp,
    rounded: Boolean,
    gap: Dp,
    count: Int,
    activeIndex: Int,
) {
    Row(modifier = modifier) {
        for (index in 0 until count) {
            Box(
                modifier = Modifier
                    .background(
                        if (index == activeIndex) activeColor else color,
                        if (rounded) RoundedCornerShape(height / 2) else RectangleShape,
                    )
                    .size(width = width, height = height),
            )
            // The same between-only gaps as the circle dots, so the row has count - 1 spacers.
            if (index < count - 1) {
                Spacer(modifier = Modifier.width(gap))
            }
        }
    }
}

@Composable
private fun PageControlButton(
    scope: BoxScope,
    modifier: Modifier,
    enabled: Boolean,
    alignment: Alignment.Horizontal,
    image: Uri?,
    size: Dp,
    padding: PaddingValues,
    fallbackImage: Int,
    onClick: () -> Unit,
) {
    // The alignment comes from the caller's BoxScope, placing the button at the start or end edge
    // and vertically centered; a minimum of 48dp keeps the touch target usable even for small
    // images.
    val buttonModifier = modifier
        .run { scope.run { align(alignment.combineWith(Alignment.CenterVertically)) } }
        .defaultMinSize(minWidth = 48.dp, minHeight = 48.dp)
    val interactionSource = remember { MutableInteractionSource() }

    // clickable comes before the padding, so the offset padding is part of the tappable area; the
    // ripple is unbounded so it is not clipped to the box.
    Box(
        modifier = buttonModifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false),
                enabled = enabled,
                onClick = onClick,
            )
            .padding(padding),
    ) {
        // The fallback drawable is shown when the image fails to load, and a disabled arrow is
        // drawn at half opacity.
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier
                .size(size)
                .align(alignment.combineWith(Alignment.CenterVertically))
                .alpha(if (enabled) 1F else 0.5F),
            error = painterResource(fallbackImage),
        )
    }
}

@Composable
fun Pager(
    modifier: Modifier,
    pagerState: PagerState,
    itemWidthFraction: Float,
    pageSpacingFraction: Float,
    scaleEnabled: Boolean,
    itemLookup: (Int) -> ViewBlueprint,
    content: @Composable (ViewBlueprint, Modifier) -> Unit,
) {
    // Held as MutableState so each layout pass can update the window bounds that the container
    // state reads.
    val containerBounds = remember { mutableStateOf(Rect.Zero) }
    var pagerWidth by remember { mutableIntStateOf(0) }
    // Side padding that centers a page of the given width fraction.
    val horizontalPadding = with(LocalDensity.current) { ((1 - itemWidthFraction) * pagerWidth / 2).toDp() }
    // pageSpacingFraction is a fraction of the pager width, so 0.05 on 1000px gives 50px between
    // pages.
    val pageSpacing = with(LocalDensity.current) { (pagerWidth * pageSpacingFraction).toDp() }
    val parentContainerState = LocalAtomScrollableContainerState.current
    // Rebuilt whenever the bounds change, because PagerScrollableContainerState copies the bounds
    // once when it is created.
    val atomScrollableContainerState by remember(containerBounds.value) {
        derivedStateOf {
            PagerScrollableContainerState(pagerState, parentContainerState, containerBounds)
        }
    }

    // Children see a state that counts both this pager's scrolling and the outer container's
    // scrolling.
    CompositionLocalProvider(LocalAtomScrollableContainerState provides atomScrollableContainerState) {
        key(pagerState) {
            HorizontalPager(
                state = pagerState,
                // Hidden until the first layout has measured the pager width.
                modifier = modifier
                    .alpha(if (pagerWidth > 0) 1F else 0F)
                    .onGloballyPositioned { coordinates ->
                        containerBounds.value = coordinates.boundsInWindow()
                        pagerWidth = coordinates.size.width
                    },
                contentPadding = PaddingValues(horizontal = horizontalPadding),
                pageSpacing = pageSpacing,
            ) { page ->
                val itemModifier = if (scaleEnabled) {
                    Modifier.graphicsLayer {
                        val pageOffset =
                            ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue
                        // With a distance of 0.75 the scale is lerp(0.9, 1, 0.25) = 0.925; pages
                        // one or more pages away stay at 0.9.
                        val scale = lerp(0.9F, 1F, 1F - pageOffset.coerceIn(0F, 1F))
                        // Set inside graphicsLayer, so the scale follows the scroll during drawing
                        // without recomposing the page.
                        scaleX = scale
                        scaleY = scale
                    }
                } else {
                    Modifier
                }
                // itemLookup turns the page number into an item, so for looping carousels many
                // pages show the same item.
                content(itemLookup(page), itemModifier)
            }
        }
    }
}

@Preview
@Composable
private fun PreviewCircleIndicator() {
    // Five 20dp dots with 4dp gaps, the third one active.
    CircleIndicator(
        modifier = Modifier.padding(10.dp),
        color = Color.LightGray,
        activeColor = Color.White,
        circleSize = 20.dp,
        gap = 4.dp,
        count = 5,
        activeIndex = 2,
    )
}

@Preview
@Composable
private fun PreviewLineIndicator() {
    // The rounded 4dp-high lines get 2dp corner radii.
    LineIndicator(
        modifier = Modifier.padding(10.dp),
        color = Color.LightGray,
        activeColor = Color.White,
        height = 4.dp,
        width = 20.dp,
        rounded = true,
        gap = 4.dp,
        count = 5,
        activeIndex = 2,
    )
}
