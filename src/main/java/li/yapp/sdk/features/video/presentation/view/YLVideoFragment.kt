/*
 * Shows a list of videos in a RecyclerView whose first row is a header with either two tab buttons
 * or a toggle button for switching the display style. The view model's videoFlow is collected
 * while the view is resumed. On success it sets up the header, picks the style and replaces the
 * adapter's contents; on failure it shows a reload snackbar. Tapping a row plays the video:
 * YouTube links by video id, either in an in-app player activity or through a vnd.youtube intent
 * depending on youtubePlayType, and other links through viewModel.playMovie. The current style
 * lives in the adapter, and applyStyle changes it and re-attaches the adapter so rows are rebuilt
 * with the matching cell layout.
 */
package li.yapp.sdk.features.video.presentation.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.newrelic.agent.android.NewRelic
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.util.binding.setTextColor
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.databinding.CellVideoBinding
import li.yapp.sdk.databinding.CellVideoListBinding
import li.yapp.sdk.databinding.FragmentVideoBinding
import li.yapp.sdk.databinding.ViewVideoHeaderTabBinding
import li.yapp.sdk.features.video.domain.entry.YLVideoContent
import li.yapp.sdk.features.video.domain.entry.YLVideoData
import li.yapp.sdk.features.video.domain.entry.YLVideoData.HeaderType
import li.yapp.sdk.features.video.domain.entry.YLVideoData.Style
import li.yapp.sdk.features.video.domain.entry.YLVideoData.YoutubePlayType
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel
import li.yapp.sdk.support.YLGlideSupport

@AndroidEntryPoint
class YLVideoFragment : Hilt_YLVideoFragment() {
    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    @Inject
    lateinit var viewModelFactory: YLVideoViewModel.Factory

    /**
     * Read once, on first access. When it is null, every colour step below is skipped and default
     * styles stay, and the toggle button never gets its click listener.
     */
    private val designSettings: ApplicationDesignSettings? by lazy {
        applicationDesignSettingsUseCase.getOrNull()
    }
    /**
     * Built by a factory that receives tabbarLink.href, so the view model is tied to this tab's
     * link.
     */
    private val viewModel: YLVideoViewModel by viewModels {
        YLVideoViewModel.provideFactory(viewModelFactory, this.tabbarLink.href)
    }

    /**
     * The three backing fields are set in onCreateView and onViewCreated and cleared in
     * onDestroyView. The non-null getters throw if used outside that window, for example from a
     * callback after the view is gone.
     */
    private var _adapter: MyAdapter? = null
    private val adapter: MyAdapter get() = _adapter!!
    private var _binding: FragmentVideoBinding? = null
    private val binding: FragmentVideoBinding get() = _binding!!
    private var _tabHeaderBinding: ViewVideoHeaderTabBinding? = null
    private val tabHeaderBinding: ViewVideoHeaderTabBinding get() = _tabHeaderBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentVideoBinding.inflate(layoutInflater, container, false)
        // The header is inflated once here and owned by the fragment. The adapter returns this
        // same root view for its header row instead of inflating one per holder.
        _tabHeaderBinding = ViewVideoHeaderTabBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The adapter keeps a reference to the header binding, so it is dropped together with the
        // bindings.
        _adapter = null
        _tabHeaderBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Note: 再読み込み時用のデータ一拾う
        reloadData()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        YLCustomView.customFragmentView(this, binding.root)

        // Button 0 is tagged with Style.entries[0] and button 1 with Style.entries[1].
        // updateTabSelection relies on this by selecting the button whose index equals the style's
        // ordinal. The click listener reads the tag only at click time, so setting the tag after
        // the listener works.
        arrayOf(tabHeaderBinding.contentTabButton1, tabHeaderBinding.contentTabButton2).forEachIndexed { index, button ->
            button.setOnClickListener { updateTabSelection(it.tag as Style) }
            designSettings?.let { settings ->
                button.background =
                    StateListDrawable().apply {
                        // The selected state takes the accessory colour. The second state matches
                        // any enabled button, so unselected buttons show the list background.
                        addState(intArrayOf(android.R.attr.state_selected), ColorDrawable(settings.list.accessoryColor))
                        addState(intArrayOf(android.R.attr.state_enabled), ColorDrawable(settings.list.backgroundColor))
                    }

                // The body colour's alpha byte is replaced with 0x99 while its RGB bits are kept,
                // so 0xFF333333 becomes 0x99333333.
                setTextColor(
                    button,
                    settings.list.bodyTextColor and 0xFFFFFF or 0x99000000.toInt(),
                    settings.list.backgroundColor,
                    settings.list.backgroundColor,
                )
            }
            button.tag = YLVideoData.Style.entries[index]
        }

        designSettings?.let { settings ->
            tabHeaderBinding.videoTabCounts.setBackgroundColor(settings.list.backgroundColor)
            tabHeaderBinding.label.setTextColor(settings.list.bodyTextColor)

            // A null argument makes updateToggleButton advance from the style stored in the
            // button's tag.
            tabHeaderBinding.btn.setOnClickListener { updateToggleButton(null) }
        }

        // Note: Adapter のセットアップ
        _adapter =
            MyAdapter(requireActivity(), designSettings, tabHeaderBinding) {
                val activity = activity
                // Taps on items whose link is Uri.EMPTY do nothing.
                if (it.linkUri != Uri.EMPTY) {
                    if (activity is YLMainActivity) activity.fadeoutStop()

                    // YouTube links are played by the video id taken from the path
                    val isYouTube = it.linkUri.host?.endsWith("youtube.com") ?: false

                    // Hosts ending in youtube.com, such as the www and m subdomains, take this
                    // branch. Any other host, including youtu.be, goes to viewModel.playMovie.
                    if (isYouTube) {
                        // Takes the third segment of the split path; a path such as "/embed/abc"
                        // splits into "", "embed", "abc", giving "abc". A path with fewer than two
                        // slashes gives no id, and the tap does nothing.
                        val videoId = it.linkUri.path?.split("/")?.toTypedArray()?.getOrNull(2)

                        // A blank id ends the tap here, and no play analytics are sent.
                        if (!videoId.isNullOrBlank()) {
                            when (viewModel.youtubePlayType) {
                                // 1. 自社アプリ ( YouTube Player ) で再生
                                // 2. YouTube アプリで再生
                                YoutubePlayType.IN_APP ->
                                    if (activity != null) {
                                        YoutubeVideoPlayerActivity.startYoutubeVideoPlayerActivity(activity, videoId)
                                    }
                                YoutubePlayType.YOUTUBE_APP -> {
                                    // The id is passed both inside the vnd.youtube URI and as a
                                    // VIDEO_ID extra.
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$videoId"))
                                    intent.putExtra("VIDEO_ID", videoId)
                                    // When no installed app handles the intent, the exception is
                                    // reported to NewRelic along with the id, and the fragment
                                    // keeps running.
                                    try {
                                        startActivity(intent)
                                    } catch (exception: ActivityNotFoundException) {
                                        NewRelic.recordHandledException(
                                            exception,
                                            mapOf("errorNo" to "202311-272", "data" to videoId),
                                        )
                                    }
                                }
                                else -> {
                                    /* do nothing */
                                }
                            }

                            // Do Analytics
                            sendScreenTrackingForVideoPlay(it.title, it.id)
                        }
                    } else {
                        // playMovie returns null on success, or an error whose message is resolved
                        // against the context and shown as a long snackbar.
                        val error =
                            viewModel.playMovie(
                                requireActivity(),
                                it.linkUri,
                            )

                        error?.let {
                            requireActivity()
                                .makeSnackbar(
                                    requireView(),
                                    error.errorMessage.get(requireContext()),
                                    Snackbar.LENGTH_LONG,
                                ).show()
                        }
                    }
                }
            }

        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Collection runs only while the view is RESUMED and restarts on each resume. Together
        // with reloadData in onResume, each return to the screen reloads and re-renders the list.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.videoFlow.collect {
                    it
                        .onSuccess { data ->
                            // Do Analytics
                            sendScreenTrackingForVideoWindow(data.title, data.id)

                            // Note: selectTab やら、toggle のスタイルやら。
                            tabHeaderBinding.videoTabCounts.visibility = View.GONE
                            tabHeaderBinding.videoTabSegment.visibility = View.GONE
                            // The label shows the number of contents, so an empty list shows zero.
                            tabHeaderBinding.label.text =
                                String.format(resources.getString(R.string.video_counts_label), data.contents.size)

                            // When the header is visible, the style goes through the tab or toggle
                            // controls so their state matches it. Otherwise it is applied
                            // directly.
                            if (data.headerVisibility) {
                                // Tab or Toggle を選択。
                                if (data.tabType == HeaderType.TAB) {
                                    tabHeaderBinding.videoTabSegment.visibility = View.VISIBLE
                                    updateTabSelection(data.style)
                                } else {
                                    tabHeaderBinding.videoTabCounts.visibility = View.VISIBLE
                                    updateToggleButton(data.style)
                                }
                            } else {
                                // Select Adapter
                                applyStyle(data.style)
                            }

                            // notifyDataSetChanged rebinds every row, including the header at
                            // position 0.
                            adapter.contents = data.contents
                            adapter.notifyDataSetChanged()
                        }.onFailure {
                            // On failure the current contents stay in place.
                            showReloadDataErrorSnackbar()
                        }
                }
            }
        }
    }

    /**
     * Called from onResume. It forwards to the view model, whose result arrives through videoFlow.
     */
    override fun reloadData() {
        super.reloadData()
        viewModel.reloadData()
    }

    // ------------------------------------------------------------------------------------------ //
    // Private
    // ------------------------------------------------------------------------------------------ //

    fun updateToggleButton(style: Style?) {
        // A given style uses its own ordinal. With null, the index is the current tag's ordinal
        // plus one, wrapped by one less than the number of Style entries; with three entries,
        // ordinal 1 gives (1 + 1) % 2 = 0. The same index picks from styleIcons, which holds two
        // icons.
        val index =
            style?.ordinal ?: ((tabHeaderBinding.btn.tag as Style).ordinal + 1) % (Style.entries.size - 1)
        val target = Style.entries[index]
        tabHeaderBinding.btn.apply {
            tag = target
            setImageResource(styleIcons[index])
        }

        // The icon is tinted with the body colour at alpha 0x99, matching the tab buttons' text.
        designSettings?.let { settings ->
            tabHeaderBinding.btn.setColorFilter(
                ColorUtils.setAlphaComponent(settings.list.bodyTextColor, 0x99),
                PorterDuff.Mode.SRC_IN,
            )
        }

        applyStyle(target)
    }

    fun updateTabSelection(style: Style) {
        // Selects the button whose index matches the style's ordinal
        arrayOf(tabHeaderBinding.contentTabButton1, tabHeaderBinding.contentTabButton2).forEachIndexed { index, button ->
            button.isSelected = style.ordinal == index
        }

        applyStyle(style)
    }

    fun applyStyle(newStyle: Style) {
        // An unchanged style returns early, so the list is not rebuilt.
        if (adapter.style == newStyle) {
            return
        }

        with(adapter) {
            style = newStyle
        }
        // Setting the adapter again makes the RecyclerView drop its rows and create them anew.
        // onCreateViewHolder then builds cells for the new style, and the contents are kept.
        binding.list.adapter = adapter
    }

    private fun sendScreenTrackingForVideoPlay(
        title: String,
        id: String,
    ) {
        // Screens embedded in a scroll menu skip this event, and the flag defaults to false when
        // absent. requireArguments throws if the fragment has no arguments.
        val isInScrollMenu = requireArguments().getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)
        if (isInScrollMenu) return

        // Nothing is sent while the fragment is detached from its activity.
        activity?.let { AnalyticsManager.sendScreenTrackingForVideoPlay(it, title, id) }
    }

    private fun sendScreenTrackingForVideoWindow(
        title: String,
        id: String,
    ) {
        // The same scroll-menu rule as for video plays applies here. This event fires on each
        // successful load.
        val isInScrollMenu = requireArguments().getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)
        if (isInScrollMenu) return

        activity?.let { AnalyticsManager.sendScreenTrackingForVideoWindow(it, title, id) }
    }

    // ------------------------------------------------------------------------------------------ //
    // MyAdapter
    // ------------------------------------------------------------------------------------------ //

    class MyAdapter(
        activity: FragmentActivity,
        private val designSettings: ApplicationDesignSettings?,
        private val tabHeaderBinding: ViewVideoHeaderTabBinding,
        private val onItemClick: (YLVideoContent) -> Unit,
    ) : RecyclerView.Adapter<MyAdapter.ViewHolder>() {
        /**
         * A plain holder. Cell bindings are recreated from its view on each bind.
         */
        class ViewHolder(
            val view: View,
        ) : RecyclerView.ViewHolder(view)

        private val context: Context = activity
        private val inflater: LayoutInflater = LayoutInflater.from(activity)

        /**
         * Decides both which cell layout onCreateViewHolder inflates and how onBindViewHolder
         * binds it. It has to match the layout of existing holders, which applyStyle ensures by
         * re-attaching the adapter.
         */
        var style: Style = Style.UNDEFINED
        var contents: List<YLVideoContent> = ArrayList()

        /**
         * Three videos give four items, with the header at position 0.
         */
        override fun getItemCount(): Int = contents.size + 1 // Note: Header 分 + 1 とする。

        /**
         * Type 0 is the header and type 1 is every video row.
         */
        override fun getItemViewType(position: Int): Int =
            when (position) {
                0 -> 0
                else -> 1
            }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int,
        ) {
            val contentIndex = position - 1 // Header 分を除去して考える。

            // Position 0 is the header and is not bound here.
            if (contentIndex >= 0) {
                val content = contents[contentIndex]

                // The binding class must match the layout created under the same style. Other
                // styles bind nothing, and only the click listener below is set.
                when (style) {
                    Style.TIMELINE -> {
                        val binding = CellVideoBinding.bind(holder.view)

                        // An empty image URL hides the image so the cell collapses to its title.
                        // An empty title is hidden the same way.
                        if (content.imageUrlString.isNotEmpty()) {
                            YLImageUtil
                                .setImageWithUri(
                                    context,
                                    binding.icon,
                                    content.imageUrlString.toThumbnailUrl(),
                                )
                            binding.icon.visibility = View.VISIBLE
                        } else {
                            binding.icon.visibility = View.GONE
                        }
                        binding.text.text = content.title
                        binding.text.visibility = if (content.title.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                    Style.LIST -> {
                        val binding = CellVideoListBinding.bind(holder.view)
                        if (content.imageUrlString.isNotEmpty()) {
                            // The list cell loads through YLGlideSupport without transformation,
                            // while the timeline cell uses YLImageUtil.
                            YLGlideSupport
                                .with(context)
                                .loadWithDontTransform(
                                    content.imageUrlString.toThumbnailUrl(),
                                    binding.imageView,
                                )
                            binding.imageView.visibility = View.VISIBLE
                        } else {
                            binding.imageView.visibility = View.GONE
                        }
                        binding.text.text = content.title
                        binding.text.visibility = if (content.title.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                    else -> {}
                }

                // The listener is set again on each bind, so a recycled holder reports its current
                // item.
                holder.view.setOnClickListener { onItemClick(content) }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ViewHolder {
            val view =
                when (viewType) {
                    // Returns the same header view every time, and RecyclerView attaches it as the
                    // single header row.
                    0 -> tabHeaderBinding.root
                    else ->
                        when (style) {
                            // Styles other than LIST, including UNDEFINED, get the timeline cell.
                            Style.TIMELINE -> createTimelineView(parent)
                            Style.LIST -> {
                                val listBinding = CellVideoListBinding.inflate(inflater, parent, false)
                                designSettings?.let { settings ->
                                    listBinding.cellContainer.setBackgroundColor(settings.list.backgroundColor)
                                    listBinding.text.setTextColor(settings.list.titleColor)
                                }
                                listBinding.root
                            }
                            else -> createTimelineView(parent)
                        }
                }

            return ViewHolder(view)
        }

        /**
         * Any string containing "youtube" gets "/0.jpg" appended, so a base ending in "/abc"
         * becomes ".../abc/0.jpg". Other strings are returned unchanged.
         */
        private fun String.toThumbnailUrl(): String =
            if (contains("youtube")) {
                "$this/0.jpg"
            } else {
                this
            }

        /**
         * Used for TIMELINE and as the fallback cell. Colours apply only when design settings
         * exist.
         */
        private fun createTimelineView(group: ViewGroup): LinearLayout {
            val binding = CellVideoBinding.inflate(inflater, group, false)
            designSettings?.let { settings ->
                binding.cellContainer.setBackgroundColor(settings.list.backgroundColor)
                binding.text.setTextColor(settings.list.titleColor)
            }

            return binding.root
        }
    }

    companion object {
        /**
         * Indexed by the toggle index in updateToggleButton, so icon 0 and icon 1 follow the order
         * of Style.entries.
         */
        private val styleIcons = arrayOf(R.drawable.ic_list, R.drawable.ic_rectangle)
    }
}
