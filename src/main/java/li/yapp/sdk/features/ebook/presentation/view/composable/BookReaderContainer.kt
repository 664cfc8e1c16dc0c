/*
 * Shows a book reader whose look depends on the view model state: a progress bar while loading,
 * and the pages once loaded. Single-page horizontal reading uses a zoomable pager, while spread or
 * vertical reading uses a zoomable lazy list. Both report the pages they show through
 * onUpdatePageState, which stores the range here and passes the selected page up. The caller then
 * sends that page back down as selectedPosition, and the contents and the bottom page switcher
 * follow it. Zoom is kept in scale and offset state, limited by changeScale and
 * calculateNewOffset.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import li.yapp.sdk.core.presentation.util.convertDpToPixel
import li.yapp.sdk.core.presentation.util.convertPixelToDp
import li.yapp.sdk.core.presentation.view.composable.FullscreenCloseButton
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings
import li.yapp.sdk.features.ebook.domain.entity.BindingDirection
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPageData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.PagingType
import li.yapp.sdk.features.ebook.domain.entity.ScrollDirection
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

@Composable
fun BookReaderContainer(
    state: BookReaderViewModel.State,
    displaySpreadPages: Boolean,
    selectedPosition: Int = 0,
    onUpdateSelectedPosition: (Int) -> Unit,
    onClose: () -> Unit,
    imageContent: @Composable (Int, Dp, Dp) -> Unit,
) {
    // Toggled by a tap on either content view. It is saveable, so the switcher's open state
    // survives recreation.
    var isShowPageSwitcher by rememberSaveable { mutableStateOf(false) }
    // firstPage and lastPage hold the page range last reported by the content. Both stay 0 until
    // the first report, so the switcher shows page 1 until then.
    var firstPage by remember { mutableIntStateOf(0) }
    var lastPage by remember { mutableIntStateOf(0) }
    val spacing = 8.dp
    // Container height in pixels, 0 before the first layout. PageSwitcher gets it in dp as the
    // full height it can grow to.
    var containerHeight by remember { mutableIntStateOf(0) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { containerHeight = it.height }
            .background(Color(0xFF333333))
    ) {
        // Prepared, Error and any other state draw nothing here, so only the close button shows.
        when (state) {
            is BookReaderViewModel.State.Prepared -> {
            }
            is BookReaderViewModel.State.Loading -> {
                val settings = LocalApplicationDesignSettings.current
                // The state reports progress as a percent, so 45 becomes 0.45, animated toward the
                // new value.
                val progress by animateFloatAsState(
                    targetValue = state.progress.toFloat() / 100,
                    label = "progress",
                )
                Row(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                ) {
                    // The bar keeps at least a tenth of the width so it stays visible at 0 percent.
                    // Otherwise its width is the progress as a fraction of the full
                    // width of the Row.
                    Box(
                        modifier = Modifier
                            .height(4.dp)
                            .fillMaxWidth(max(progress, 0.1f))
                            .background(Color(settings.navigationBar.backButtonColor))
                    )
                }
            }
            is BookReaderViewModel.State.Loaded -> {
                val pageData = state.pageData
                // Only the single-page horizontal case uses the pager. Spread pages and vertical
                // scrolling use the lazy list inside a zoom box.
                if (!displaySpreadPages && pageData.scrollDirection == ScrollDirection.Horizontal) {
                    BooksBookContents(
                        data = pageData,
                        selectedPosition = selectedPosition,
                        onUpdatePageState = {
                            firstPage = it.firstPage
                            lastPage = it.lastPage
                            onUpdateSelectedPosition(it.selectedPosition)
                        },
                        onTap = { isShowPageSwitcher = !isShowPageSwitcher },
                        imageContent = imageContent,
                    )
                } else {
                    DocumentBookContents(
                        selectedPosition = selectedPosition,
                        data = pageData,
                        spacing = spacing,
                        onUpdatePageState = {
                            firstPage = it.firstPage
                            lastPage = it.lastPage
                            onUpdateSelectedPosition(it.selectedPosition)
                        },
                        onTap = { isShowPageSwitcher = !isShowPageSwitcher },
                        imageContent = imageContent,
                    )
                }
                // Placed after the content in the Box, so it draws over the pages.
                PageSwitcher(
                    data = pageData,
                    firstPage = firstPage,
                    lastPage = lastPage,
                    height = convertPixelToDp(containerHeight.toFloat()).dp,
                    selectedPosition = selectedPosition,
                    isVisible = isShowPageSwitcher,
                    onChangePosition = { onUpdateSelectedPosition(it) },
                )
            }
            is BookReaderViewModel.State.Error -> {
            }
            else -> {
            }
        }
        // Declared last, so the close button draws above the content and the switcher in every
        // state.
        Box(
            modifier = Modifier
                .padding(top = 12.dp, end = 12.dp)
                .align(Alignment.TopEnd)
        ) {
            FullscreenCloseButton(onClose = onClose)
        }
    }
}

/**
 * A page slider that keeps its drag position locally and reports only the final whole page.
 */
@Composable
fun BookSlider(
    modifier: Modifier,
    position: Int,
    pageCount: Int,
    onChangePosition: (Int) -> Unit,
) {
    // Keyed on position, so a new page from outside resets the thumb. During a drag only this
    // local value changes.
    var sliderPosition by remember(position) { mutableFloatStateOf(position.toFloat()) }
    // The range runs from 0 to pageCount - 1, so 10 pages give 0..9. On release the value is
    // rounded, so 3.6 reports page 4.
    Slider(
        value = sliderPosition,
        onValueChange = { sliderPosition = it },
        modifier = modifier,
        valueRange = 0f..(pageCount - 1).toFloat(),
        onValueChangeFinished = { onChangePosition(sliderPosition.roundToInt()) },
        colors = SliderDefaults.colors(
            thumbColor = Color.White,
            disabledThumbColor = Color.White.copy(alpha = 0.6f),
            activeTrackColor = Color.White,
            inactiveTrackColor = Color.Black,
            disabledActiveTrackColor = Color.White.copy(alpha = 0.6f),
            disabledInactiveTrackColor = Color.Black.copy(alpha = 0.6f),
        ),
    )
}

/**
 * Lays out all pages in the book's scroll direction. It jumps to selectedPosition when that
 * changes from outside and reports the fully shown pages once scrolling stops. It stays invisible
 * until the first report, then fades in.
 */
@Composable
private fun BookContents(
    selectedPosition: Int,
    data: BookPagesData,
    userScrollEnabled: Boolean,
    spacing: Dp,
    onUpdatePageState: (BookReaderPageState) -> Unit,
    imageContent: @Composable (Int, Dp, Dp) -> Unit,
) {
    // The viewport size is measured in pixels and passed to imageContent in dp, so each page can
    // size itself to the visible area.
    var contentHeight by remember { mutableIntStateOf(0) }
    val contentHeightDp = convertPixelToDp(contentHeight.toFloat()).dp
    var contentWidth by remember { mutableIntStateOf(0) }
    val contentWidthDp = convertPixelToDp(contentWidth.toFloat()).dp
    // Stays true until the first page report. Until then the list is drawn with alpha 0.
    var isFirstLayout by remember { mutableStateOf(true) }
    // Records that a scroll began since the last report, so only the stop that ends a real scroll
    // triggers a report.
    var isScrolling by remember { mutableStateOf(false) }
    // Starting at selectedPosition means the first frame already shows the right page without a
    // scroll.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = selectedPosition)
    // Tolerance used below when deciding whether a page counts as fully shown.
    val spacingPx = convertDpToPixel(spacing)

    // Skipped while the user is scrolling, so an outside update cannot yank the list mid-gesture.
    // Also skipped before any item is laid out, where the initial index already applies.
    LaunchedEffect(selectedPosition) {
        if (!listState.isScrollInProgress && listState.layoutInfo.visibleItemsInfo.isNotEmpty()) {
            listState.scrollToItem(selectedPosition)
        }
    }
    // Reports the visible pages once scrolling has settled
    LaunchedEffect(listState) {
        // snapshotFlow emits the current value first, so the first false arrives right away and
        // takes the first-layout branch.
        snapshotFlow { listState.isScrollInProgress }
            .collect { inProgress ->
                if (inProgress) {
                    isScrolling = true
                    return@collect
                }
                // The first report waits 100 ms, and clearing the flag starts the fade-in.
                if (isFirstLayout) {
                    delay(100)
                    isFirstLayout = false
                } else if (!isScrolling) {
                    return@collect
                }
                isScrolling = false
                val visibleItems = listState.layoutInfo.visibleItemsInfo
                if (visibleItems.isEmpty()) return@collect
                val viewportEnd = listState.layoutInfo.viewportEndOffset
                // A page counts as shown only if it lies fully inside the viewport, give or take
                // spacingPx on each edge. With spacingPx 24 and viewportEnd 1000, a page at offset
                // -10 with size 500 is kept, but one at offset 980 is dropped. If no page fits
                // whole, for example a page taller than the screen, all visible pages are used.
                val shownItems = visibleItems
                    .filter { it.offset >= -spacingPx && it.offset + it.size <= viewportEnd + spacingPx }
                    .ifEmpty { visibleItems }
                val first = shownItems.first().index
                val last = shownItems.last().index
                // The first shown page also becomes the selected position.
                onUpdatePageState(BookReaderPageState(first, last, first))
            }
    }

    // Fades in linearly over 100 ms once the first report is made.
    val alpha by animateFloatAsState(
        targetValue = if (isFirstLayout) 0f else 1f,
        animationSpec = tween(durationMillis = 100, easing = LinearEasing),
        label = "alpha",
    )
    when (data.scrollDirection) {
        ScrollDirection.Horizontal -> {
            // With right binding, reverseLayout puts page 0 at the far end, so reading runs right
            // to left.
            LazyRow(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxSize()
                    .alpha(alpha)
                    .onSizeChanged {
                        contentWidth = it.width
                        contentHeight = it.height
                    },
                state = listState,
                reverseLayout = data.bindingDirection == BindingDirection.Right,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                userScrollEnabled = userScrollEnabled,
            ) {
                // Every page receives its index and the measured viewport size.
                items(data.pageCount) { index ->
                    imageContent(index, contentWidthDp, contentHeightDp)
                }
            }
        }
        ScrollDirection.Vertical -> {
            LazyColumn(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxSize()
                    .alpha(alpha)
                    .onSizeChanged {
                        contentWidth = it.width
                        contentHeight = it.height
                    },
                state = listState,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                userScrollEnabled = userScrollEnabled,
            ) {
                items(data.pageCount) { index ->
                    imageContent(index, contentWidthDp, contentHeightDp)
                }
            }
        }
        else -> {
        }
    }
}

/**
 * Shows one page per screen in a pager, with pinch zoom, panning and a double tap to reset.
 * Swiping is locked while zoomed.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BooksBookContents(
    data: BookPagesData,
    selectedPosition: Int,
    onUpdatePageState: (BookReaderPageState) -> Unit,
    onTap: () -> Unit,
    imageContent: @Composable (Int, Dp, Dp) -> Unit,
) {
    // The page count lambda reads data.pageCount, so the pager follows the current data.
    val pagerState = rememberPagerState(initialPage = selectedPosition) { data.pageCount }
    var scale by rememberSaveable { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    var contentHeight by remember { mutableIntStateOf(0) }
    val contentHeightDp = convertPixelToDp(contentHeight.toFloat()).dp
    var contentWidth by remember { mutableIntStateOf(0) }
    val contentWidthDp = convertPixelToDp(contentWidth.toFloat()).dp
    // Derived, so readers recompose only when the scale crosses exactly 1.
    val isDefaultScale by remember { derivedStateOf { scale == 1f } }

    // Jumps of more than one page snap without animation, while neighbours animate. From page 3,
    // selecting 4 animates, but selecting 9 snaps.
    LaunchedEffect(selectedPosition) {
        if (abs(pagerState.currentPage - selectedPosition) > 1) {
            pagerState.scrollToPage(selectedPosition, 0f)
        } else {
            pagerState.animateScrollToPage(selectedPosition)
        }
    }
    // Every page change clears the zoom and reports a one-page range. The report returns as
    // selectedPosition equal to currentPage, so the effect above only animates to the page already
    // shown.
    LaunchedEffect(pagerState.currentPage) {
        val currentPage = pagerState.currentPage
        offset = Offset.Zero
        scale = 1f
        onUpdatePageState(BookReaderPageState(currentPage, currentPage, currentPage))
    }
    // When zoom returns to 1 the pan is cleared, so the page recentres.
    LaunchedEffect(isDefaultScale) {
        if (isDefaultScale) {
            offset = Offset.Zero
        }
    }
    // The minimum of 0.25 lets a pinch shrink the page below 1 during the gesture. Pan applies
    // only while zoomed, is multiplied by the scale and is clamped to the zoomed bounds.
    val transformableState = rememberTransformableState { zoomChange, panChange, _ ->
        scale = changeScale(scale, zoomChange, 0.25f)
        if (!isDefaultScale) {
            offset = calculateNewOffset(
                scale,
                IntSize(contentWidth, contentHeight),
                panChange * scale,
                offset,
            )
        }
    }
    // When a gesture ends below scale 1, it snaps back to 1. For example, 0.6 becomes 1.
    LaunchedEffect(transformableState.isTransformInProgress) {
        if (!transformableState.isTransformInProgress && scale < 1f) {
            scale = 1f
        }
    }
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged {
                contentHeight = it.height
                contentWidth = it.width
            }
            .graphicsLayer {
                // The offset is clamped again against the drawn size on each frame, so shrinking
                // the scale pulls the page back inside its bounds even before offset is updated.
                val newOffset = calculateNewOffset(
                    scale,
                    IntSize(size.width.toInt(), size.height.toInt()),
                    Offset.Zero,
                    offset,
                )
                translationX = newOffset.x
                translationY = newOffset.y
                scaleX = scale
                scaleY = scale
                transformOrigin = TransformOrigin.Center
            }
            .pointerInput(Unit) {
                // A double tap resets zoom and pan. A single tap goes to onTap, which toggles the
                // page switcher.
                detectTapGestures(
                    onDoubleTap = {
                        scale = 1f
                        offset = Offset.Zero
                    },
                    onTap = { onTap() },
                )
            }
            .transformable(transformableState),
        userScrollEnabled = isDefaultScale,
        reverseLayout = data.bindingDirection == BindingDirection.Right,
    ) { page ->
        imageContent(page, contentWidthDp, contentHeightDp)
    }
}

/**
 * Wraps the lazy list in a box that scales and pans as a whole. The minimum scale is 1, so the
 * list can be enlarged but not shrunk, and its own scrolling is off while enlarged.
 */
@Composable
private fun DocumentBookContents(
    selectedPosition: Int,
    data: BookPagesData,
    spacing: Dp,
    onUpdatePageState: (BookReaderPageState) -> Unit,
    onTap: () -> Unit,
    imageContent: @Composable (Int, Dp, Dp) -> Unit,
) {
    var contentHeight by remember { mutableIntStateOf(0) }
    var contentWidth by remember { mutableIntStateOf(0) }
    var scale by rememberSaveable { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    val isDefaultScale by remember { derivedStateOf { scale == 1f } }

    // Recentres the content whenever the scale returns to 1.
    LaunchedEffect(isDefaultScale) {
        if (isDefaultScale) {
            offset = Offset.Zero
        }
    }
    // Unlike the pager, pan is applied at any scale. At scale 1 the clamp limit is 0, so the
    // offset stays at zero.
    val transformableState = rememberTransformableState { zoomChange, panChange, _ ->
        scale = changeScale(scale, zoomChange, 1f)
        offset = calculateNewOffset(
            scale,
            IntSize(contentWidth, contentHeight),
            panChange * scale,
            offset,
        )
    }
    LaunchedEffect(transformableState.isTransformInProgress) {
        if (!transformableState.isTransformInProgress && scale < 1f) {
            scale = 1f
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged {
                contentHeight = it.height
                contentWidth = it.width
            }
            .graphicsLayer {
                // The offset is re-clamped against the drawn size on each frame, the same way as
                // in the pager.
                val newOffset = calculateNewOffset(
                    scale,
                    IntSize(size.width.toInt(), size.height.toInt()),
                    Offset.Zero,
                    offset,
                )
                translationX = newOffset.x
                translationY = newOffset.y
                scaleX = scale
                scaleY = scale
                transformOrigin = TransformOrigin.Center
            }
            .pointerInput(Unit) {
                // A double tap resets the zoom, and a single tap toggles the page switcher.
                detectTapGestures(
                    onDoubleTap = {
                        scale = 1f
                        offset = Offset.Zero
                    },
                    onTap = { onTap() },
                )
            }
            .transformable(transformableState)
    ) {
        // isDefaultScale is passed as userScrollEnabled, so the list scrolls only at scale 1.
        BookContents(selectedPosition, data, isDefaultScale, spacing, onUpdatePageState, imageContent)
    }
}

/**
 * A bottom overlay with a page slider and a page label, shown only for slider paging. It slides in
 * and out with an animated ratio.
 */
@Composable
private fun BoxScope.PageSwitcher(
    data: BookPagesData,
    firstPage: Int,
    lastPage: Int,
    height: Dp,
    selectedPosition: Int,
    isVisible: Boolean,
    onChangePosition: (Int) -> Unit,
) {
    val visibleRatio by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        label = "\u8868\u793a\u3059\u308b\u5272\u5408",
    )
    // The slider runs left to right for left-bound books and for every vertical book, and right to
    // left otherwise.
    val isLeftToRight = data.bindingDirection == BindingDirection.Left ||
        data.scrollDirection == ScrollDirection.Vertical
    // Nothing is composed once fully hidden, but it stays composed while fading out.
    if (visibleRatio > 0f) {
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
        ) {
            if (data.pagingType == PagingType.Slider) {
                // Page numbers are 1-based. first 2, last 3 and count 20 give "3-4/20", and a
                // single page 2 gives "3/20".
                val pageText = if (firstPage != lastPage) {
                    "${firstPage + 1}-${lastPage + 1}/${data.pageCount}"
                } else {
                    "${firstPage + 1}/${data.pageCount}"
                }
                // The panel's height grows with visibleRatio, up to the height passed in.
                Column(
                    modifier = Modifier
                        .height(height * visibleRatio)
                        .background(Color.Black.copy(alpha = 0.6f), RectangleShape)
                ) {
                    if (isLeftToRight) {
                        // The same slider setup is used in both directions; only the layout
                        // direction differs.
                        BookSlider(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                                .alpha(visibleRatio),
                            position = selectedPosition,
                            pageCount = data.pageCount,
                            onChangePosition = { onChangePosition(it) },
                        )
                    } else {
                        // Right-bound books move the slider from right to left
                        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                            BookSlider(
                                modifier = Modifier
                                    .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                                    .alpha(visibleRatio),
                                position = selectedPosition,
                                pageCount = data.pageCount,
                                onChangePosition = { onChangePosition(it) },
                            )
                        }
                    }
                    // Shows the visible page range under the slider.
                    Text(
                        text = pageText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 12.dp),
                        color = Color.White,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * Preview of a right-bound horizontal list with scrolling off, drawing each page as a grey box the
 * size of the viewport.
 */
@Preview
@Composable
private fun TestRowReader() {
    BookContents(
        0,
        BookImageListPageData(
            "id",
            "title",
            BindingDirection.Right,
            "buyButtonLabel",
            null,
            PagingType.Slider,
            ScrollDirection.Horizontal,
            true,
            "utmParam",
            true,
            emptyList(),
        ),
        false,
        8.dp,
        {},
    ) { _, width, height ->
        Box(
            modifier = Modifier
                .size(width, height)
                .background(Color.Gray)
        )
    }
}

// Keeps the scaled content inside its bounds
private fun calculateNewOffset(scale: Float, size: IntSize, pan: Offset, offset: Offset): Offset {
    // Scaling about the centre adds (scale - 1) * size / 2 of overflow on each side, and that
    // overflow is the pan limit. With width 1000 and scale 2, maxX is 500, so offset 400 plus pan
    // 300 gives 700, clamped to 500. At scale 1 or below the limit is 0, so the offset is forced
    // to zero.
    val newOffset = pan + offset
    val scaleOffset = scale - 1f
    val maxX = max(0f, size.width * scaleOffset / 2)
    val maxY = max(0f, size.height * scaleOffset / 2)
    return Offset(newOffset.x.coerceIn(-maxX, maxX), newOffset.y.coerceIn(-maxY, maxY))
}

private fun changeScale(scale: Float, zoomChange: Float, minScale: Float): Float {
    // Multiplies the scale by the gesture's zoom factor and clamps it to minScale..5. Scale 4 with
    // zoom 1.5 gives 6, clamped to 5. Scale 0.8 with minScale 1 gives 1.
    return (scale * zoomChange).coerceIn(minScale, 5f)
}
