/*
 * Shows a PDF from the network as a column of images. onCreateView wraps an empty vertical
 * LinearLayout in a ScrollView and keeps it in pages. onViewCreated then calls reloadData, which
 * downloads the file into the cache directory and renders each page to a bitmap on Dispatchers.IO.
 * Back on the main thread it replaces the column's children with one ImageView per bitmap. Results
 * that come back when there is no view are dropped.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import javax.inject.Inject

/**
 * A PDF tab: the document at the link (argument "url", else the tab's link) is downloaded and
 * its pages shown one under another, as wide as the screen.
 */
@AndroidEntryPoint
class YLPDFFragment : Hilt_YLPDFFragment() {

    @Inject
    lateinit var okHttpClient: OkHttpClient

    /**
     * Non-null only between onCreateView and onDestroyView, so a load that finishes without a view
     * adds nothing.
     */
    private var pages: LinearLayout? = null

    private val url: String
        get() = arguments?.getString(ARGS_URL) ?: tabbarLink.href

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pages = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
        }
        this.pages = pages
        return ScrollView(inflater.context).apply {
            setBackgroundColor(Color.LTGRAY)
            addView(pages, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reloadData()
    }

    override fun onDestroyView() {
        pages = null
        super.onDestroyView()
    }

    override fun reloadData() {
        super.reloadData()
        // Read before leaving the main thread, so all pages of one load share one pixel width.
        val width = resources.displayMetrics.widthPixels
        viewLifecycleOwner.lifecycleScope.launch {
            // An HTTP error, an I/O error or an unreadable PDF all become null here and lead to
            // the snackbar.
            val bitmaps = runCatching { withContext(Dispatchers.IO) { render(download(url), width) } }.getOrNull()
            if (bitmaps == null) {
                showReloadDataErrorSnackbar()
                return@launch
            }
            val pages = pages ?: return@launch
            // A reload replaces the old pages rather than appending to them. A PDF of zero pages
            // leaves the column empty, with no error.
            pages.removeAllViews()
            bitmaps.forEach { bitmap ->
                pages.addView(ImageView(pages.context).apply {
                    adjustViewBounds = true
                    setImageBitmap(bitmap)
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = PAGE_GAP
                })
            }
        }
    }

    private fun download(url: String): File {
        // The file is named by the URL's hash code, so reloading the same URL overwrites the same
        // file.
        val file = File(requireContext().cacheDir, "pdf_${url.hashCode()}.pdf")
        // A non-2xx status throws, with a message like "HTTP 404", before anything is written.
        okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            check(response.isSuccessful) { "HTTP ${response.code}" }
            file.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
        }
        return file
    }

    private fun render(file: File, width: Int): List<Bitmap> =
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                (0 until renderer.pageCount).map { index ->
                    renderer.openPage(index).use { page ->
                        val height = width * page.height / page.width
                        // Height keeps the page's aspect ratio, truncated by integer division: a
                        // 612 x 792 page at 1080 px wide gives 1080 * 792 / 612 = 1397. The bitmap
                        // starts transparent, so it is filled white; otherwise the gray background
                        // would show through a page that has none of its own.
                        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmap ->
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        }
                    }
                }
            }
        }

    companion object {
        const val ARGS_URL = "url"
        /**
         * The bottom margin is in raw pixels, not scaled by density.
         */
        private const val PAGE_GAP = 8
    }
}
