/*
 * Shows a popup dialog that renders a free-layout feed in a wrapping flexbox list, sends screen
 * tracking, and closes itself when a click event is published. newInstance turns the feed into
 * JSON in the arguments, and onCreateDialog parses it back, builds cells through the view model
 * and centers the content on first draw. Link taps come in through the view-model callback
 * redirect, which publishes to EventSingleton.clickedFreeLayout. The collector started in onResume
 * receives that event and dismisses the dialog, storing the event's isCancelled in closedByUser.
 * onPause then publishes a close event that carries the flag.
 */
package li.yapp.sdk.features.freelayout.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.appcompat.widget.TintContextWrapper
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.analytics.constants.AnalyticsCategory
import li.yapp.sdk.core.presentation.extension.executeWithWindowSize
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.composable.PopupCloseButton
import li.yapp.sdk.core.presentation.view.customview.YLAutoCompleteTextView
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.DialogFreelayoutBinding
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLCloseFreeLayoutDialogEvent
import li.yapp.sdk.event.YLFreeLayoutClickEvent
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository
import li.yapp.sdk.features.freelayout.domain.usecase.YLFreeLayoutUseCase
import li.yapp.sdk.features.freelayout.view.RecycledViewSingleton
import li.yapp.sdk.features.freelayout.view.YLBioAdapter
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

@AndroidEntryPoint
internal class YLFreeLayoutDialog :
    Hilt_YLFreeLayoutDialog(),
    YLFreeLayoutViewModel.Callback {
    @Inject
    lateinit var exoPlayerInstancePool: ExoPlayerInstancePool

    /**
     * Created once and reused if onCreateDialog runs again for the same fragment.
     */
    private var bioAdapter: YLBioAdapter? = null
    private var feed: YLBioJSON.Feed? = null
    /**
     * Written only by closeDialog from a click event's isCancelled, and read by onPause; the close
     * button leaves it unchanged.
     */
    @JvmField internal var closedByUser = false

    @Inject
    lateinit var searchBarHistoryRepository: SearchBarHistoryRepository

    /**
     * Yields null when there is no activity or application at first access, and lazy keeps that
     * null for the fragment's lifetime. Setting callback to this routes the view model's keyboard,
     * history and redirect calls to the overrides below.
     */
    private val viewModel by lazy {
        if (this.activity?.application == null) {
            return@lazy null
        }

        val factory =
            YLFreeLayoutViewModel.Factory(
                YLFreeLayoutUseCase(searchBarHistoryRepository),
                this,
            )
        ViewModelProvider(this, factory).get(YLFreeLayoutViewModel::class.java).also { it.callback = this }
    }

    companion object {
        const val TAG = "YLFreeLayoutDialog"

        /**
         * The feed is stored as a JSON string under "feed" so it lives in the arguments bundle;
         * onCreateDialog parses it back.
         */
        fun newInstance(feed: YLBioJSON.Feed): YLFreeLayoutDialog {
            return YLFreeLayoutDialog().apply {
                arguments =
                    Bundle().apply {
                        putString("feed", YLGsonUtil.gson().toJson(feed))
                    }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no activity, the default dialog is returned without any of the content built below.
        this.activity ?: return super.onCreateDialog(savedInstanceState)
        val dialog = Dialog(requireActivity())
        // Touches outside the dialog never cancel it; only the close button or a redirect
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.apply {
            // requestFeature has to run before setContentView further down, or Android throws.
            this.requestFeature(Window.FEATURE_NO_TITLE)
            this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val gson = YLGsonUtil.gson()
        // If the argument is missing, Gson returns null for a null string, so feed stays null: no
        // cells are submitted and the background falls back to white.
        feed = gson.fromJson(arguments?.getString("feed"), YLBioJSON.Feed::class.java)
        val binding = DialogFreelayoutBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)

        // Inside the lambda, the root gets equal left and right margins from the dialog dimension;
        // executeWithWindowSize decides whether and when the lambda runs.
        requireActivity().executeWithWindowSize({
            val bodyMargin =
                resources.getDimension(R.dimen.normal_dialog_body_horizontal_margin)
            val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.rightMargin = bodyMargin.toInt()
            layoutParams.leftMargin = bodyMargin.toInt()
            binding.root.layoutParams = layoutParams
        })

        if (bioAdapter == null) {
            bioAdapter =
                YLBioAdapter(
                    context = dialog.context,
                    exoPlayerInstancePool = exoPlayerInstancePool,
                )
        }

        binding.recyclerView.apply {
            setBackgroundColor(
                feed?.entry?.firstOrNull()?.getCategoryAppearance(context)?.backgroundColor
                    ?: Color.WHITE,
            )
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            // A pool shared through RecycledViewSingleton lets view holders be reused across lists
            // that use the same pool.
            setRecycledViewPool(RecycledViewSingleton.getSharedRecyclerViewPool(context))
            // Cells flow left to right in rows and wrap onto new lines, aligned to the start.
            layoutManager =
                FlexboxLayoutManager(activity).also { flexboxLayoutManager ->
                    flexboxLayoutManager.flexDirection = FlexDirection.ROW
                    flexboxLayoutManager.flexWrap = FlexWrap.WRAP
                    flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
                    // Children go back to the shared pool when the recycler is detached.
                    flexboxLayoutManager.recycleChildrenOnDetach = true
                }
            adapter = bioAdapter

            // The listener removes itself on its first call, so the centering padding is computed
            // once, after the first layout.
            viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        viewTreeObserver.removeOnPreDrawListener(this)
                        // The bottom of the last laid-out child serves as the content height; with
                        // no children it counts as 0.
                        val lastBannerView =
                            binding.recyclerView.childCount
                                .takeIf { it > 0 }
                                ?.let { binding.recyclerView.getChildAt(it - 1) }
                        val parent = parent
                        if (parent is ViewGroup) {
                            val marginTop = (layoutParams as FrameLayout.LayoutParams).topMargin
                            val marginBottom = (layoutParams as FrameLayout.LayoutParams).bottomMargin
                            // pad the parent evenly above and below to center the content vertically
                            val gap =
                                max(
                                    (parent.height - marginTop - marginBottom - (lastBannerView?.bottom ?: 0)) / 2,
                                    0,
                                )

                            parent.setPadding(0, gap, 0, gap)
                        }
                        // Returning true lets this frame draw with the padding just set.
                        return true
                    }
                },
            )
        }

        val listEntries = feed?.entry
        if (listEntries != null) {
            // Cells are built only when the view model exists, so a null view model leaves the
            // list empty.
            viewModel?.let { viewModel ->
                bioAdapter?.submitList(
                    viewModel.makeCells(requireActivity(), listEntries),
                )
            }
        }

        // This close path dismisses directly, without a click event.
        binding.composeView.setContent {
            PopupCloseButton(
                modifier = Modifier.clickable { dismiss() },
            )
        }

        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Window attributes are set here, after the dialog exists. Height always fills the parent;
        // width fills it only if executeWithWindowSize runs its lambda.
        dialog?.window?.apply {
            attributes =
                dialog?.window?.attributes?.apply {
                    this.height = WindowManager.LayoutParams.MATCH_PARENT
                    activity?.executeWithWindowSize({
                        this.width = WindowManager.LayoutParams.MATCH_PARENT
                    })
                }
        }

        val activity = this@YLFreeLayoutDialog.activity
        if (activity == null) {
            return
        }

        // When analytics are missing, a default event named after the feed title is stored on the
        // feed, so redirect reuses the same object later.
        feed?.let { feed ->
            if (feed.analytics == null) {
                feed.analytics = YLAnalyticsEvent().apply { this.screenName = feed.title }
            }

            AnalyticsManager.sendScreenTrackingForPopupBio(
                activity = activity,
                screenName = feed.analytics?.screenName,
                feedId = feed.id,
            )
        }
    }

    override fun onPause() {
        super.onPause()

        // runBlocking holds the main thread until produceEvent returns, so the close event is
        // published before onPause finishes.
        runBlocking {
            EventSingleton.closedFreeLayoutDialog.produceEvent(
                YLCloseFreeLayoutDialogEvent(
                    closedByUser = closedByUser,
                ),
            )
        }
    }

    override fun hideSoftwareKeyboard(searchView: View) {
        val possibleActivityContext: Context = searchView.context
        // AppCompat can wrap a view's context in TintContextWrapper, so that wrapper is unwrapped
        // to reach the Activity. Any other context that is not an Activity gives null, and then
        // nothing is hidden.
        val activity = (
            if (possibleActivityContext is TintContextWrapper) {
                possibleActivityContext.baseContext
            } else {
                possibleActivityContext
            }
        ) as? Activity

        if (activity != null) {
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // hideSoftInputFromWindow returns true only when it hid the keyboard; the second call,
            // with the application window token, runs only in that case.
            if (inputMethodManager.hideSoftInputFromWindow(searchView.windowToken, 0)) {
                // the softwarekeyboard is hidden
                inputMethodManager.hideSoftInputFromWindow(searchView.applicationWindowToken, 0)
            }
        }
    }

    /**
     * Sends IME_ACTION_DONE to a focused autocomplete field, then hides the keyboard for whatever
     * view has focus; with no focus, nothing happens.
     */
    override fun historyItemClick() {
        val currentFocus = activity?.currentFocus
        val view = currentFocus as? YLAutoCompleteTextView
        view?.onEditorAction(EditorInfo.IME_ACTION_DONE)
        currentFocus?.let(::hideSoftwareKeyboard)
    }

    override fun redirect(link: YLLink) {
        // Only a non-empty href counts as a real click. An empty one publishes a cancelled event,
        // which closeDialog turns into closedByUser = true.
        if (link.href.isNotEmpty()) {
            // coroutineScope waits for the launched publish to finish, and runBlocking blocks
            // until then, so the event is out before the redirect starts.
            runBlocking {
                coroutineScope {
                    launch {
                        EventSingleton.clickedFreeLayout.produceEvent(YLFreeLayoutClickEvent(isCancelled = false))
                    }
                }
            }

            (activity as? YLMainActivity)?.let { activity ->
                feed?.let { feed ->
                    if (feed.analytics == null) {
                        feed.analytics = YLAnalyticsEvent().apply { this.screenName = feed.title }
                    }
                    val analytics = feed.analytics

                    // The stamp-card prize event is sent only when the category contains the STAMP
                    // value, compared case-sensitively.
                    analytics?.takeIf { it.category.contains(other = AnalyticsCategory.STAMP.value, ignoreCase = false) }?.let {
                        AnalyticsManager.sendEventStampCardPrizeDetail(activity, it)
                    }
                }

                // The redirect is built from the hosting activity and the tapped link; it runs
                // only when the activity is a YLMainActivity.
                val closeRedirectConfig = YLRedirectConfig.from(activity).fakeEntry(link)
                closeRedirectConfig.redirect()
            }
        } else {
            runBlocking {
                coroutineScope {
                    launch {
                        EventSingleton.clickedFreeLayout.produceEvent(YLFreeLayoutClickEvent(isCancelled = true))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // launchWhenResumed suspends collection while the fragment is not resumed; every collected
        // click event closes the dialog.
        lifecycleScope.launchWhenResumed {
            EventSingleton.clickedFreeLayout.events.collect { event ->
                closeDialog(event.isCancelled)
            }
        }
    }

    private suspend fun closeDialog(isCancelled: Boolean) {
        // dismiss has to run on the main thread, so the body switches to Dispatchers.Main
        // whichever dispatcher delivered the event.
        withContext(Dispatchers.Main) {
            // The flag is set before dismiss, so it is already in place when dismissal pauses the
            // fragment and onPause publishes it.
            closedByUser = isCancelled
            dismiss()
        }
    }
}
