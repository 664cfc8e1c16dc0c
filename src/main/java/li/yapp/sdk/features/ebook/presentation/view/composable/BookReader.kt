/*
 * Connects the reader view model to BookReaderContainer. It collects the view model's state and
 * passes the container the selected index, whether landscape spreads apply, and a slot renderer.
 * For each page index the container asks for, the renderer draws that page by the loaded book's
 * kind. Image books load the page's address asynchronously, while PDF books collect a bitmap from
 * the view model's PDF pages. Until the state is Loaded, every slot stays empty.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPageData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPageData
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel

/**
 * The e-book reader: the book's pages in [BookReaderContainer], two side by side in landscape,
 * each page an image of the book or a page of its PDF. The selected page survives rotation.
 */
@Composable
fun BookReader(
    viewModel: BookReaderViewModel,
    onFinish: () -> Unit,
) {
    val state by viewModel.state.collectAsState()
    val displaySpreadPages = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Kept in saved instance state so the index outlives recreation; it starts at 0, the first
    // page.
    var selectedPosition by rememberSaveable { mutableIntStateOf(0) }
    BookReaderContainer(
        state = state,
        displaySpreadPages = displaySpreadPages,
        selectedPosition = selectedPosition,
        onUpdateSelectedPosition = { selectedPosition = it },
        onClose = onFinish,
    ) { pageIndex, width, height ->
        when (val data = (state as? BookReaderViewModel.State.Loaded)?.pageData) {
            is BookImageListPageData -> ImageContent(data, pageIndex, width, height)
            is BookPdfPageData -> PdfContent(viewModel, data, pageIndex, width, height)
            // Any state other than Loaded casts to null here, so the slot draws nothing.
            null -> {}
        }
    }
}

/** A page of an image book, fitted into the page's size. */
@Composable
private fun ImageContent(data: BookImageListPageData, pageIndex: Int, width: Dp, height: Dp) {
    // An index past the page list draws nothing instead of throwing.
    val page = data.pageData.getOrNull(pageIndex) ?: return
    AsyncImage(
        model = page.imageUrl,
        contentDescription = null,
        contentScale = ContentScale.Fit,
        modifier = Modifier.size(width, height),
    )
}

/** A page of a PDF book, rendered by the view model's page cache. */
@Composable
private fun PdfContent(model: BookReaderViewModel, data: BookPdfPageData, pageIndex: Int, width: Dp, height: Dp) {
    // Same rule for PDF books: an index outside pdfDatas draws nothing.
    val page = model.pdfDatas.getOrNull(pageIndex) ?: return
    // The flow is rebuilt only when the document uri or the index changes. Until it emits, the
    // bitmap is null and nothing is drawn.
    val bitmap: Bitmap? by remember(data.uri, pageIndex) { page.getBitmap() }.collectAsState(initial = null)
    bitmap?.let {
        Image(
            bitmap = it.asImageBitmap(),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier.size(width, height),
        )
    }
}
