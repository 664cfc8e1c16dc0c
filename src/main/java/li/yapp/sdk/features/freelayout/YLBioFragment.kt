/*
 * Shows a Bio free-layout screen as a flexbox RecyclerView whose rows come from YLBioViewModel's
 * cells LiveData and are handed to YLBioAdapter through submitList. The view model is built on
 * first use from a chain of Retrofit service, remote data source, repository and use case. The
 * fragment registers itself as the view model's CallBack so the view model can drive the loading
 * overlay, snackbars, analytics, redirects and keyboard hiding. Each resume reloads data and
 * restarts every PlayerView in the hierarchy, and each pause stops them. Destroying the view drops
 * the observers and disposes carousel cells, and onDestroy clears the callback.
 */
package li.yapp.sdk.features.freelayout

import android.app.Activity
import android.os.Bundle
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.TintContextWrapper
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.presentation.view.customview.YLAutoCompleteTextView
import li.yapp.sdk.databinding.FragmentBioBinding
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository
import li.yapp.sdk.features.freelayout.data.YLBioCarouselCell
import li.yapp.sdk.features.freelayout.view.FlexBoxLayoutToListViewScrollListener
import li.yapp.sdk.features.freelayout.view.RecycledViewSingleton
import li.yapp.sdk.features.freelayout.view.YLBioAdapter
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.gson.YLLink

@AndroidEntryPoint
class YLBioFragment : Hilt_YLBioFragment(), YLBioViewModel.CallBack {

    companion object

    @Inject
    lateinit var exoPlayerInstancePool: ExoPlayerInstancePool
    @Inject
    lateinit var searchBarHistoryRepository: SearchBarHistoryRepository

    /**
     * Null when the fragment has no activity at first access; lazy caches that result, including
     * null, for the fragment's lifetime.
     */
    private val viewModel: YLBioViewModel? by lazy {
        activity?.application?.let {
            val retrofit = YLRetrofitModule.provideYLService(it)
            val source = YLBioRemoteDataSource(retrofit)
            val repository = YLBioRepository(source)
            val useCase = YLBioUseCase(
                it,
                repository,
                searchBarHistoryRepository
            )
            val factory = YLBioViewModel.Factory(it, useCase)
            // Scoped to this fragment, so an existing instance is reused and the factory runs only
            // when none exists yet.
            ViewModelProvider(this, factory)[YLBioViewModel::class.java]
        }
    }

    /**
     * Null when there is no context at first access; this null is also cached by lazy.
     */
    private val adapter: YLBioAdapter? by lazy { context?.let { YLBioAdapter(it, exoPlayerInstancePool) } }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBioBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //レイアウト設定
        context?.run {
            binding.recyclerView.apply {
                // View holders are recycled through the pool from RecycledViewSingleton instead of
                // one private to this list.
                setRecycledViewPool(RecycledViewSingleton.getSharedRecyclerViewPool(this@run))
                //Adapter設定
                adapter = this@YLBioFragment.adapter
                //LayoutManager設定
                layoutManager =
                    ScrollKeepingLayoutManager(this@run, this).apply {
                        // Items flow left to right, wrap onto new lines and are packed toward the
                        // start of each line.
                        flexDirection = FlexDirection.ROW
                        flexWrap = FlexWrap.WRAP
                        justifyContent = JustifyContent.FLEX_START
                        // Children go back into the recycled pool when the RecyclerView detaches
                        // from its window.
                        recycleChildrenOnDetach = true
                    }
                //GlidePreloader設定
                this@YLBioFragment.adapter?.let { adapter: YLBioAdapter ->
                    addOnScrollListener(
                        FlexBoxLayoutToListViewScrollListener(
                        ListPreloader(
                            Glide.with(this@YLBioFragment),
                            adapter, adapter, 4
                        )
                    ))

                    // スクロール開始時にキーボードを閉じる
                    addOnScrollListener(object : RecyclerView.OnScrollListener(){
                        // Previous state, so the keyboard is hidden only when scrolling leaves
                        // IDLE: IDLE→DRAGGING hides it, DRAGGING→SETTLING does not, SETTLING→IDLE
                        // just resets.
                        private var scrollState = RecyclerView.SCROLL_STATE_IDLE
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            if (scrollState != newState) {
                                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                                    // Only a focused YLAutoCompleteTextView triggers hiding; any
                                    // other focus is left alone.
                                    activity?.currentFocus.let {
                                        if (it is YLAutoCompleteTextView) {
                                            hideSoftwareKeyboard(it)
                                        }
                                    }
                                }
                                scrollState = newState
                            }
                        }
                    })
                }
            }
        }
        viewModel?.let {
            it.callBack = this
            // Set before observing so the view model has them before the first cells arrive.
            it.tabbarLink = tabbarLink

            // Tied to the view lifecycle, so updates stop once the view is destroyed.
            it.cells.observe(viewLifecycleOwner) { data ->
                // 画面のBioデータが更新された時
                adapter?.run {
                    // A null list is submitted as empty, clearing the screen.
                    submitList(data ?: listOf())

                    activity?.window?.run {
                        // Assigning the window its own attributes sends them back through
                        // Window.setAttributes, which reapplies them after each list update.
                        attributes = attributes
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel?.onResume()

        /** 子ビューが無い場合は表示範囲のアイテムを更新する */
        if(arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) == true) {
            if (binding.recyclerView.childCount == 0) {
                val llm = binding.recyclerView.layoutManager as? FlexboxLayoutManager
                val max = (llm?.findLastVisibleItemPosition() ?: -1)
                // With no layout manager or no visible item the range is 0..-1 and the loop does
                // not run.
                for(i in (llm?.findFirstVisibleItemPosition() ?: 0 )..max){
                    // A null payload asks for a full rebind of that position.
                    adapter?.notifyItemChanged(i, null)
                }
            }
        }

        // Data is reloaded on every resume, not only the first.
        this@YLBioFragment.reloadData()
        resumePlayers(binding.root)
    }

    override fun onPause() {
        super.onPause()
        viewModel?.onPause()
        // Pauses every PlayerView currently in the hierarchy, matching resumePlayers in onResume.
        pausePlayers(binding.root)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.cells?.removeObservers(viewLifecycleOwner)
        viewModel?.brightness?.removeObservers(viewLifecycleOwner)
        // Each carousel cell in the current list is disposed when the view goes away.
        viewModel?.cells?.value?.filterIsInstance<YLBioCarouselCell>()?.forEach {
            it.dispose()
        }

        activity?.currentFocus.let {
            if (it is YLAutoCompleteTextView) {
                hideSoftwareKeyboard(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here because the view model can outlive this fragment and must not call back
        // into it.
        viewModel?.callBack = null
    }

    /**
     * Depth-first walk: every PlayerView found under the view, including inside list rows, gets
     * playWhenReady true; a PlayerView without a player is skipped.
     */
    private fun resumePlayers(view: View) {
        if(view is PlayerView) { view.player?.playWhenReady = true }
        if(view is ViewGroup) {
            for(i in 0 until view.childCount) {
                resumePlayers(view.getChildAt(i))
            }
        }
    }

    private fun pausePlayers(view: View) {
        if(view is PlayerView) { view.player?.playWhenReady = false }
        if(view is ViewGroup) {
            for(i in 0 until view.childCount) {
                pausePlayers(view.getChildAt(i))
            }
        }
    }

    /**
     * Runs the superclass reload before asking the view model to reload.
     */
    override fun reloadData() {
        super.reloadData()
        viewModel?.reloadData()
    }

    override fun redirect(link: YLLink) {
        YLRedirectConfig.from(this).fakeEntry(link).redirect()
    }

    /**
     * When the list gets shorter than at the last layout, for example 1800 to 1000 pixels, it
     * scrolls to the focused child's position before laying out; growing or equal heights never
     * scroll.
     */
    class ScrollKeepingLayoutManager(context: Context, private val recyclerView: RecyclerView) :
        FlexboxLayoutManager(context)
    {
        /**
         * Starts at 0, so the first layout never scrolls.
         */
        private var lastHeight = 0

        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            if(lastHeight > recyclerView.height) {
                focusedChild?.let {
                    scrollToPosition(getPosition(it))
                }
            }
            // Recorded before the super layout so the next pass compares against this height.
            lastHeight = recyclerView.height
            super.onLayoutChildren(recycler, state)
        }
    }

    override fun showLoadingDialog() {
        // Animates the overlay's appearance using the default transition, since none is given.
        TransitionManager.beginDelayedTransition(binding.root, null)
        // The looping indicator is composed only while it is shown, so a hidden overlay does not
        // keep animating.
        binding.progress.setContent { BioLoadingOverlay() }
        binding.progress.visibility = View.VISIBLE
    }

    override fun hideLoadingDialog() {
        TransitionManager.beginDelayedTransition(binding.root, null)
        // INVISIBLE, not GONE, so the overlay keeps its layout space.
        binding.progress.visibility = View.INVISIBLE
        binding.progress.setContent {}
    }

    /** ********************************************************************************************
     * アラート表示
     ******************************************************************************************** */

    override fun showErrorSnackbar(message: String) {
        // The message is ignored; the generic reload error snackbar is shown every time.
        showReloadDataErrorSnackbar()
    }

    override fun showNetworkWarning() {
        showNetworkWarningSnackbar(SnackbarWarningTarget.CHILD_FRAGMENT)
    }

    override fun sendScreen(title: String?, id: String?) {
        val activity = activity ?: return
        // Screen tracking is skipped inside a scroll menu and when the fragment has no activity.
        val isInScrollMenu: Boolean = arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU") ?: false
        if (!isInScrollMenu) {
            AnalyticsManager.sendScreenTrackingForBio(activity, title, id)
        }
    }

    override fun hideSoftwareKeyboard(searchView: View) {
        // Views may carry a TintContextWrapper; it is unwrapped one level so the Activity can be
        // detected.
        var context = searchView.context
        if (context is TintContextWrapper) {
            context = context.baseContext
        }
        if (context is Activity) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Only when this first call reports the keyboard hidden is the request repeated with
            // the application window token.
            val result = inputMethodManager.hideSoftInputFromWindow(searchView.windowToken, 0)
            if (result) {
                inputMethodManager.hideSoftInputFromWindow(
                    searchView.applicationWindowToken, 0)
            }
        }
    }

    override fun historyItemClick() {
        activity?.run {
            val focusView = currentFocus
            // DONE is sent to the search view before the keyboard is hidden, so it handles the
            // selection as a submitted query.
            if (focusView is YLAutoCompleteTextView) {
                focusView.onEditorAction(EditorInfo.IME_ACTION_DONE)
            }
            focusView?.let { hideSoftwareKeyboard(it) }
        }
    }
}
