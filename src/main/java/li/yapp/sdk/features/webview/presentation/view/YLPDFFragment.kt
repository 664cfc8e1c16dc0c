/*
 * Downloads a PDF with OkHttp into the cache folder on the IO dispatcher, opens it as a
 * PdfRenderer and gives that renderer to a RecyclerView adapter, which draws a page into a
 * screen-wide bitmap each time its row binds. The list and the renderer exist only between
 * onCreateView and onDestroyView, and reloadData closes any earlier renderer when a new one
 * replaces it. If the download or the open fails, the reload error snackbar is shown instead.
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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
 * its pages shown one under another, as wide as the screen. A page is rendered when its row is
 * shown, so that only the pages on and near the screen hold a bitmap.
 */
@AndroidEntryPoint
class YLPDFFragment : Hilt_YLPDFFragment() {

    @Inject
    lateinit var okHttpClient: OkHttpClient

    private var pages: RecyclerView? = null

    private var renderer: PdfRenderer? = null

    private val url: String
        get() = arguments?.getString(ARGS_URL) ?: tabbarLink.href

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pages = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            setBackgroundColor(Color.LTGRAY)
        }
        this.pages = pages
        return pages
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reloadData()
    }

    override fun onDestroyView() {
        pages = null
        renderer?.close()
        renderer = null
        super.onDestroyView()
    }

    override fun reloadData() {
        super.reloadData()
        // The width is read once, before launching, so every page bitmap of this load has the
        // display's full pixel width.
        val width = resources.displayMetrics.widthPixels
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching turns any exception from the download or the open, such as a non-success
            // HTTP code, an I/O error or an unreadable PDF, into null.
            val renderer = runCatching { withContext(Dispatchers.IO) { open(download(url)) } }.getOrNull()
            if (renderer == null) {
                showReloadDataErrorSnackbar()
                return@launch
            }
            // If the view was destroyed during the download, pages is null; the new renderer is
            // closed so its file descriptor is not left open.
            val pages = pages ?: return@launch renderer.close()
            // The old renderer is closed only after the new one has opened, so a failed reload
            // leaves the pages already shown in place.
            this@YLPDFFragment.renderer?.close()
            this@YLPDFFragment.renderer = renderer
            pages.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = renderer.pageCount

                // Because adjustViewBounds is set and the height is WRAP_CONTENT, each row's
                // height follows the bitmap's aspect ratio.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    adjustViewBounds = true
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        bottomMargin = PAGE_GAP
                    }
                }) {}

                // Nothing caches a bitmap, so a page that scrolls out and back in is rendered
                // again.
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as ImageView).setImageBitmap(render(renderer, position, width))
                }
            }
        }
    }

    private fun download(url: String): File {
        // The same link always maps to the same file name, and each reload overwrites that file.
        val file = File(requireContext().cacheDir, "pdf_${url.hashCode()}.pdf")
        okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            check(response.isSuccessful) { "HTTP ${response.code}" }
            file.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
        }
        return file
    }

    /** The document's renderer; it closes the file when it is closed. */
    private fun open(file: File): PdfRenderer =
        PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))

    /**
     * Integer arithmetic keeps the page's aspect ratio. For example, a width of 1080 and a 612 x
     * 792 page give 1080 * 792 / 612 = 1397, truncated.
     */
    private fun render(renderer: PdfRenderer, index: Int, width: Int): Bitmap =
        renderer.openPage(index).use { page ->
            val height = width * page.height / page.width
            // A new bitmap starts transparent, so it is filled with white to give pages without
            // their own background a white sheet.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmap ->
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            }
        }

    companion object {
        const val ARGS_URL = "url"
        /**
         * This value is a bottom margin in raw pixels, not dp.
         */
        private const val PAGE_GAP = 8
    }
}
