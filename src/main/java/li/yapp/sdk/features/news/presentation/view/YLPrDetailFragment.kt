/*
 * Shows a flex-wrapped list of cells produced by YLPrDetailViewModel and acts as that ViewModel's
 * callback for redirects, analytics, keyboard handling and error snackbars. The ViewModel is built
 * lazily on first access from an injected history repository and a service, repository and
 * use-case chain. It gets this fragment as its callback in onCreate and loses it in onDestroy. Its
 * LiveData cells are submitted to an adapter that survives view recreation. Data reloads on every
 * resume and on each favorite-save event.
 */
package li.yapp.sdk.features.news.presentation.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.TintContextWrapper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.customview.YLAutoCompleteTextView
import li.yapp.sdk.databinding.FragmentBioBinding
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository
import li.yapp.sdk.features.freelayout.view.RecycledViewSingleton
import li.yapp.sdk.features.freelayout.view.YLBioAdapter
import li.yapp.sdk.features.news.data.YLPrDetailRepository
import li.yapp.sdk.features.news.domain.usecase.YLPrDetailUseCase
import li.yapp.sdk.features.news.presentation.viewmodel.YLPrDetailViewModel
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.YLLink
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector

/**
 * 메인 리스트, 탭, 스크롤 메뉴에서 사용될 공용 Fragment
 */
@AndroidEntryPoint
class YLPrDetailFragment : Hilt_YLPrDetailFragment(), YLPrDetailViewModel.Callback {

    /** MVVM Pattern - ViewModel */
    private val viewModel: YLPrDetailViewModel? by lazy {
        // Null while the fragment has no activity. It is first read in onCreate, after Hilt has
        // injected searchBarHistoryRepository during attach. ViewModelProvider keys the instance
        // to this fragment, so the factory runs only when no ViewModel exists yet.
        activity?.application?.let { application ->
            val service: YLService = YLRetrofitModule.provideYLService(application)
            val repository = YLPrDetailRepository(service, application)
            val useCase = YLPrDetailUseCase(application, repository, searchBarHistoryRepository)
            ViewModelProvider(this, YLPrDetailViewModel.Factory(useCase)).get(YLPrDetailViewModel::class.java)
        }
    }

    /**
     * Created once in onCreateView and kept across view recreation, so the last submitted list
     * survives until new cells arrive.
     */
    private var adapter: YLBioAdapter? = null

    @Inject
    lateinit var exoPlayerInstancePool: ExoPlayerInstancePool

    @Inject
    lateinit var searchBarHistoryRepository: SearchBarHistoryRepository

    /**
     * View 가 속한 Window 에서 소프트 키보드를 내리는 함수
     */
    override fun hideSoftwareKeyboard(searchView: View) {
        searchView.toString()
        var context: Context? = searchView.context
        // AppCompat views can wrap the activity context in a TintContextWrapper, so it is
        // unwrapped to reach the Activity.
        if (context is TintContextWrapper) {
            context = context.baseContext
        }
        // Without an Activity there is no input method service to ask, so the call does nothing.
        val act = context as? Activity ?: return
        val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The application window token is tried only after the view's own window token reports
        // that the keyboard was hidden.
        if (imm.hideSoftInputFromWindow(searchView.windowToken, 0)) {
            imm.hideSoftInputFromWindow(searchView.applicationWindowToken, 0)
        }
    }

    /**
     * ViewModel 에서 Focus 제거하고 keyboard 내리기
     */
    override fun historyItemClick() {
        val act = activity ?: return
        val focusCurrentView: View? = act.currentFocus

        val editText: YLAutoCompleteTextView? = focusCurrentView as? YLAutoCompleteTextView
        // Sending IME_ACTION_DONE runs the focused autocomplete field's done handling as if the
        // user had pressed the key, before the keyboard is lowered.
        editText?.onEditorAction(EditorInfo.IME_ACTION_DONE)

        if (focusCurrentView != null) {
            hideSoftwareKeyboard(focusCurrentView)
        }
    }

    /**
     * Like Cell 텍스트 변경 및 UI 강제 업데이트
     */
    override fun notifyItemChanged(index: Int) {
        // The payload string is passed to the adapter's payload-aware bind for this position
        // instead of a plain change notification.
        adapter?.notifyItemChanged(index, "update_like_cell_text")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the clear in onDestroy, so a ViewModel that outlives this instance never
        // calls back into a destroyed fragment.
        viewModel?.callback = this
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        val binding = FragmentBioBinding.inflate(inflater, container, false)

        YLCustomView.customFragmentView(this, binding.root)

        /** Flexbox */
        val flexboxLayoutManager = FlexboxLayoutManager(activity).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
            recycleChildrenOnDetach = true
        }

        // Adapter, LayoutManager, RecycledViewPool 등록
        context?.run {
            // Reuses the existing adapter when the view is recreated rather than building a new
            // one.
            if (adapter == null) adapter = YLBioAdapter(context = this, exoPlayerInstancePool = this@YLPrDetailFragment.exoPlayerInstancePool)
            binding.recyclerView.setRecycledViewPool(RecycledViewSingleton.getSharedRecyclerViewPool(this))
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = flexboxLayoutManager
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.callback = null
    }

    override fun onResume() {
        super.onResume()
        // A page that the scroll menu's pager attaches again has its recycled list empty and no
        // layout pending (unchanged data publishes no cells), so it is laid out again.
        if (FragmentBioBinding.bind(requireView()).recyclerView.childCount == 0) adapter?.notifyDataSetChanged()
        // Runs on every resume, including the first, so returning to the page always refreshes its
        // cells.
        reloadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState.toString()

        // MVVM Pattern - Observer 설정
        viewModel?.cells?.observe(viewLifecycleOwner) { cells -> adapter?.submitList(cells) }
        // Collection pauses below STARTED and stops with the view lifecycle, so events arrive only
        // while the view exists and is visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            EventSingleton.savedFavorites.events.collect(
                FavoriteSaveObserver(this@YLPrDetailFragment)
            )
        }
    }

    /**
     * link 로 Redirect 하는 함수
     */
    override fun redirect(link: YLLink) {
        // The link is wrapped as an entry for a redirect configured from this fragment.
        YLRedirectConfig.from(this).fakeEntry(link).redirect()
    }

    /**
     * RecyclerView 데이터 리로드 및 View 새로그리기
     */
    override fun reloadData() {
        // The context may be null when detached; the tab link and tab entry link come from the
        // base fragment.
        viewModel?.reloadData(context, tabbarLink, tabbarEntry?.link)
    }

    override fun sendLikeEvent(isLike: Boolean,
                               id: String,
                               title: String,
                               count: String)
    {
        activity?.run {
            // Analytics are skipped while the fragment is not attached to an activity.
            AnalyticsManager.sendEventForLike(this, isLike, id, title, count)
        }
    }

    override fun sendScreenTrackingForPrMaster(title: String, id: String) {
        // arguments 가 없거나 Scroll 메뉴 안에 있으면 Screen Tracking 에서 제외한다.
        if (arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) != false) {
            // Null arguments give null, which is not false, so the method returns; a stored true
            // returns too; only an absent or false flag lets tracking run.
            return
        }

        activity?.run {
            AnalyticsManager.sendScreenTrackingForPrMaster(this, title, id)
        }
    }

    override fun sendScreenTrackingForPrMasterWithContentName(
            contentName: String,
            id: String,
            tabName: String)
    {
        // arguments 가 없거나 Scroll 메뉴 안에 있으면 Screen Tracking 에서 제외한다.
        if (arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) != false) {
            // The same exclusion applies here: null arguments or a true scroll-menu flag skip the
            // content-name tracking.
            return
        }

        activity?.run {
            AnalyticsManager.sendScreenTrackingForPrMasterWithContentName(this, contentName, id, tabName)
        }
    }

    override fun showNetworkWarning() {
        // The warning targets the child-fragment position rather than the activity.
        showNetworkWarningSnackbar(SnackbarWarningTarget.CHILD_FRAGMENT)
    }

    override fun showReloadDataError() {
        showReloadDataErrorSnackbar()
    }

    /**
     * 즐겨찾기 추가 알림 감지
     */
    private class FavoriteSaveObserver(private val fragment: YLPrDetailFragment) : FlowCollector<YLFavoriteSaveDoneEvent> {
        /**
         * The event's contents are ignored; every save triggers a full reload.
         */
        override suspend fun emit(value: YLFavoriteSaveDoneEvent) {
            fragment.reloadData()
        }
    }

    companion object {
    }
}
