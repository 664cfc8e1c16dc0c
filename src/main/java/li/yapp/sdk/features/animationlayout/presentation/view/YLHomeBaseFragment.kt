/*
 * reloadData runs only while the view exists. It fetches the layout on an IO thread through
 * requestLayout, then on the main thread sets the title, stores entries and calls onEntriesLoaded
 * so the subclass can build its views. Subclasses show entry images with imageViewFor and
 * loadImage and handle taps with openEntry. A failed fetch only calls showReloadDataError.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.config.YLRouterRedirectResult
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.model.YLRedirectConfig
import java.io.IOException

/**
 * The common part of the animated home layouts: loads the layout's feed from the screen's link,
 * keeps its entries and opens an entry's link when it is tapped.
 */
abstract class YLHomeBaseFragment : YLBaseFragment() {

    /**
     * The panels of the layout, or null before the feed has loaded.
     */
    @JvmField
    var entries: List<YLHomeJSON.Entry>? = null

    /**
     * The running load, cancelled when a new one starts so an older, slower response cannot
     * overwrite a newer one.
     */
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reloadData()
    }

    override fun reloadData() {
        super.reloadData()
        // Without a context the fragment is not attached, so nothing is loaded.
        val context = context ?: return
        // The feed is loaded for the shown view only; onViewCreated loads it once the view is there.
        if (view == null) return
        val url = tabbarLink.href
        loadJob?.cancel()
        // The view lifecycle scope cancels the load when the view is destroyed, so onEntriesLoaded
        // never runs against a destroyed view.
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            val json = try {
                withContext(Dispatchers.IO) { requestLayout(context, url) }
            } catch (e: IOException) {
                null
            } catch (e: RuntimeException) {
                // Gson's malformed-input errors are runtime exceptions, so a broken body ends here
                // just like a network failure.
                null
            }
            if (json == null) {
                showReloadDataError()
                return@launch
            }
            // An empty title keeps the screen's existing navigation title.
            if (json.feed.title.isNotEmpty()) {
                navigationTitle = json.feed.title
            }
            // Stored before onEntriesLoaded so that lookups by position made during it, such as
            // select, see the new list.
            entries = json.feed.entry
            onEntriesLoaded(json.feed.entry)
        }
    }

    /**
     * Builds the layout's panels; called on the main thread each time the feed has loaded.
     */
    protected abstract fun onEntriesLoaded(entries: List<YLHomeJSON.Entry>)

    /**
     * Opens the entry's link, telling the user when no screen can show it.
     */
    fun openEntry(entry: YLHomeJSON.Entry) {
        val result = YLRedirectConfig.from(this).entry(entry).redirect()
        if (result is YLRouterRedirectResult.Error) {
            // If the fragment has left its activity or view, the error is dropped silently.
            val activity = activity ?: return
            val view = view ?: return
            activity.makeSnackbar(view, result.errorMessage.get(activity), Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * An image view showing the entry's image, scaled to fill it.
     */
    protected fun imageViewFor(entry: YLHomeJSON.Entry): ImageView =
        ImageView(requireContext()).also {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            it.contentDescription = entry.title
            loadImage(it, entry)
        }

    protected fun loadImage(imageView: ImageView, entry: YLHomeJSON.Entry) {
        // Clearing the drawable when there is no address stops a reused view from keeping the
        // previous entry's image.
        if (entry.contentImageUrl.isNotEmpty()) {
            // Glide.with(this) ties the request to this fragment's lifecycle.
            Glide.with(this).load(entry.contentImageUrl).into(imageView)
        } else {
            imageView.setImageDrawable(null)
        }
    }

    companion object {
        /**
         * Fetches and parses the layout at the address; throws IOException when the server does not
         * answer it.
         */
        @JvmStatic
        fun requestLayout(context: Context, url: String): YLHomeJSON {
            val request = YLNetworkUtil.requestOnlyBuilder(url).build()
            // execute blocks, so this must run off the main thread; use closes the response on
            // every path.
            YLNetworkUtil.noCacheClient(context).newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    // A 404, for example, fails with "HTTP 404 for" and the address.
                    throw IOException("HTTP ${response.code} for $url")
                }
                val body = response.body?.string() ?: throw IOException("no body at $url")
                // Gson returns null for an empty body, which is reported as an empty layout.
                return YLGsonUtil.gson().fromJson(body, YLHomeJSON::class.java)
                    ?: throw IOException("empty layout at $url")
            }
        }
    }
}
