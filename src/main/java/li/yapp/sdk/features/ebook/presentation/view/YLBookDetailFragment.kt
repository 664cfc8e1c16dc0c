/*
 * Builds the book detail screen in code. onCreateView makes a scroll view around an empty vertical
 * list, and every resume fetches the detail through YLBookUseCase and rebuilds that list from the
 * feed's entries. The fetch runs in the view lifecycle's scope, so it is cancelled when the view
 * goes. onDestroyView drops the list reference to release the views. On success the list is filled
 * first and the screen is tracked after; a failure shows the base class's reload error.
 */
package li.yapp.sdk.features.ebook.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import coil.load
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.extension.MultiClickListener
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase
import javax.inject.Inject

/**
 * A book's detail: each of its volumes with cover, title, authors and summary; tapping a volume
 * opens it in the reader.
 */
@AndroidEntryPoint
class YLBookDetailFragment : Hilt_YLBookDetailFragment() {

    @Inject
    lateinit var useCase: YLBookUseCase

    /**
     * Non-null only between onCreateView and onDestroyView; showEntries returns early while it is
     * null.
     */
    private var list: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        this.list = list
        return ScrollView(context).apply { addView(list) }
    }

    override fun onDestroyView() {
        list = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen always fetches the detail again.
        reloadData()
    }

    override fun reloadData() {
        super.reloadData()
        viewLifecycleOwner.lifecycleScope.launch {
            useCase.fetchBookDetail(tabbarLink.href)
                .onSuccess { json ->
                    showEntries(json.feed.entry)
                    sendScreenTracking(json.feed.title, json.feed.id)
                }
                .onFailure { showReloadDataError() }
        }
    }

    override fun sendScreenTracking(title: String?, id: String?) {
        // Without an activity, for example after detaching, no tracking is sent.
        activity?.let { AnalyticsManager.sendScreenTrackingForBookMaster(it, title, id) }
    }

    private fun showEntries(entries: List<YLBookDetailJSON.Entry>) {
        val list = list ?: return
        val context = list.context
        // 16 dp converted to pixels, for example 48 at density 3.0.
        val padding = (16 * resources.displayMetrics.density).toInt()
        // Cleared first, so a reload replaces the entries instead of appending a second copy.
        list.removeAllViews()
        entries.forEach { entry ->
            list.addView(
                LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    setPadding(padding, padding, padding, padding)
                    // An entry with an empty image address gets no image view at all, so its text
                    // starts at the top of the card.
                    if (entry.contentImageUrl.isNotEmpty()) {
                        addView(
                            ImageView(context).apply {
                                adjustViewBounds = true
                                load(entry.contentImageUrl)
                            },
                        )
                    }
                    addView(TextView(context).apply { text = entry.title })
                    addView(TextView(context).apply { text = entry.authorsWithComma(context) })
                    addView(TextView(context).apply { text = entry.summary })
                    setOnClickListener(MultiClickListener(1, this@YLBookDetailFragment, entry))
                },
            )
        }
    }

    companion object
}
