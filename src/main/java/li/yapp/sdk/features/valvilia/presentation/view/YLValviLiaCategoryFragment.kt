/*
 * Drives a category drill-down as a ViewPager of YLValviLiaCategoryChildFragment pages, where page
 * N shows level N of the category tree and swiping is turned off, so only code changes the level.
 * The view model is built by provideFactory with this fragment and is handed to every child page.
 * goChild, backCategory, closeCategory and changeParam implement its Callback. A chosen category
 * goes to listener, and the screen is then popped from the back stack, while isNavigating makes
 * backCategory and closeCategory return early while a transition is marked in progress.
 */
package li.yapp.sdk.features.valvilia.presentation.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.databinding.FragmentValviLiaCategoryBinding
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchSelectionAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryViewModel

@AndroidEntryPoint
class YLValviLiaCategoryFragment : Hilt_YLValviLiaCategoryFragment(), YLValviLiaCategoryViewModel.Callback {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through binding?.let and
     * does nothing while no view exists.
     */
    private var binding : FragmentValviLiaCategoryBinding? = null
    private var pagerAdapter : CategoryPagerAdapter? = null

    /**
     * backCategory sets and clears it within one call, while closeCategory sets it and leaves it
     * set, so once closing starts, later back presses and callbacks are ignored.
     */
    private var isNavigating = false
    /**
     * Must be set before changeParam runs; reading it uninitialized throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener : SearchParamChangeListener

    @Inject lateinit var viewModelFactory : YLValviLiaCategoryViewModel.Factory
    /**
     * The factory receives this fragment, and this same instance is passed to each child page in
     * getItem.
     */
    val viewModel by viewModels<YLValviLiaCategoryViewModel> { YLValviLiaCategoryViewModel.provideFactory(viewModelFactory, this) }

    interface SearchParamChangeListener {
        fun changeParam(item: QueryParamInfo.BaseParam)
    }

    private val title: String by lazy {
        arguments?.getString(ARGUMENT_TITLE) ?: ""
    }
    /**
     * Null when no pre-selection was given; the SDK check uses the typed getParcelable on API 33
     * and later and a cast on older versions.
     */
    private val selectCategory: QueryParamInfo.SingleSelectionParam? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARGUMENT_SELECT_CATEGORY, QueryParamInfo.SingleSelectionParam::class.java)
            } else {
                it.getParcelable<Parcelable>(ARGUMENT_SELECT_CATEGORY) as? QueryParamInfo.SingleSelectionParam
            }
        }
    }
    /**
     * Unlike selectCategory, !! makes first access throw NullPointerException when the argument is
     * absent or of another type, so the fragment must be created through newInstance.
     */
    private val categoryInfo: QueryParamInfo.SingleSelectionParam by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARGUMENT_CATEGORY_INFO, QueryParamInfo.SingleSelectionParam::class.java)!!
        } else {
            (arguments?.getParcelable<Parcelable>(ARGUMENT_CATEGORY_INFO) as? QueryParamInfo.SingleSelectionParam)!!
        }
    }
    private val appearance: SearchSelectionAppearance by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARGUMENT_APPEARANCE, SearchSelectionAppearance::class.java)!!
        } else {
            (arguments?.getParcelable<Parcelable>(ARGUMENT_APPEARANCE) as? SearchSelectionAppearance)!!
        }
    }

    companion object {
        /**
         * Fixed page count, so it bounds the reachable depth; ViewPager clamps setCurrentItem to
         * count minus one, so a breadcrumb of 25 entries lands on page 19.
         */
        const val CATEGORY_PAGE_MAX = 20
        private const val TAG = "YLValviLiaCategoryFragment"

        private const val ARGUMENT_TITLE = "ARGUMENT_TITLE"
        private const val ARGUMENT_CATEGORY_INFO = "ARGUMENT_CATEGORY_INFO"
        private const val ARGUMENT_SELECT_CATEGORY = "ARGUMENT_SELECT_CATEGORY"
        private const val ARGUMENT_APPEARANCE = "ARGUMENT_APPEARANCE"

        fun newInstance(title: String, selectCategory: QueryParamInfo.SingleSelectionParam?,
                           categoryInfo: QueryParamInfo.SingleSelectionParam,
                           appearance: SearchSelectionAppearance, listener: SearchParamChangeListener)
            : YLValviLiaCategoryFragment {
            return YLValviLiaCategoryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGUMENT_TITLE, title)
                    putParcelable(ARGUMENT_SELECT_CATEGORY, selectCategory)
                    putParcelable(ARGUMENT_CATEGORY_INFO, categoryInfo)
                    putParcelable(ARGUMENT_APPEARANCE, appearance)
                }
                // The listener is not put in the arguments; a fragment the system recreates takes
                // the search screen that added it (onCreate).
                this.listener = listener
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate(): savedInstanceState=$savedInstanceState")
        // Runs only when newInstance did not set the listener; if the parent is not a
        // SearchParamChangeListener, it stays unset.
        if (!::listener.isInitialized) (parentFragment as? SearchParamChangeListener)?.let { listener = it }
        // The pre-selection reaches the view model on every onCreate, including recreation.
        viewModel.setup(selectCategory)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
        : View? {
        Log.d(TAG, "onCreateView(): inflater=$inflater container=$container savedInstanceState=$savedInstanceState")
        binding = FragmentValviLiaCategoryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated(): view=$view savedInstanceState=$savedInstanceState")

        // A new adapter per view, built on childFragmentManager so the pages belong to this
        // fragment.
        pagerAdapter = CategoryPagerAdapter(childFragmentManager)
        binding?.let { b ->
            b.categoryPager.adapter = pagerAdapter
            b.categoryPager.setCurrentItem(0, false)
            // Consumes every touch, which disables swiping; pages change only through
            // setCurrentItem.
            b.categoryPager.setOnTouchListener { _, _ -> true }
            // The startUpdate, instantiateItem, finishUpdate sequence mirrors the adapter's own
            // cycle: page 0 is created by getItem or reattached by tag, configured with the
            // initial selection, and its transaction is committed in finishUpdate.
            pagerAdapter?.startUpdate(b.categoryPager)
            (pagerAdapter?.instantiateItem(b.categoryPager, 0) as? YLValviLiaCategoryChildFragment)?.apply {
                showView()
                setChildCategory(selectCategory)
            }
            pagerAdapter?.finishUpdate(b.categoryPager)
            b.root.apply {
                // The root needs focus for setOnKeyListener to receive the back key.
                isFocusableInTouchMode = true
                requestFocus()
                setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        if (!isNavigating) {
                            // On page 2, back calls backCategory(1), and on page 0 it closes the
                            // screen; back is consumed even when isNavigating drops it.
                            if (b.categoryPager.currentItem == 0) {
                                closeCategory()
                            } else {
                                backCategory(b.categoryPager.currentItem - 1)
                            }
                        }
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }

    /**
     * Gets the page at position, shows and reloads it, then smooth-scrolls there; the lock is
     * released on return because nothing waits for the scroll.
     */
    override fun backCategory(position: Int) {
        if (isNavigating) {
            return
        }
        isNavigating = true

        binding?.let { b ->
            (pagerAdapter?.instantiateItem(b.categoryPager, position) as? YLValviLiaCategoryChildFragment)?.apply {
                showView()
                reloadData()
            }
            b.categoryPager.setCurrentItem(position, true)
        }
        isNavigating = false
    }

    override fun closeCategory() {
        if (isNavigating) {
            return
        }
        isNavigating = true

        // Hides the page one level above the current one before popping.
        binding?.let { b ->
            if(b.categoryPager.currentItem > 0){
                (pagerAdapter?.instantiateItem(b.categoryPager, b.categoryPager.currentItem - 1) as? YLValviLiaCategoryChildFragment)?.apply {
                    hideView()
                }
            }
        }
        // Pops from the manager holding this fragment, even when binding is null.
        fragmentManager?.popBackStack()
    }

    override fun goChild(parent: QueryParamInfo.SingleSelectionParam) {
        Log.d(TAG, "goChild(): parent=$parent")

        pagerAdapter?.apply {
            // The target page is the breadcrumb length minus one, so a breadcrumb of three ids
            // moves to page 2.
            binding?.let { b ->
                b.categoryPager?.setCurrentItem(parent.idBreadCrumb.size - 1, true)
            }
            // The page the adapter last passed to setPrimaryItem; nothing happens if none has been
            // set.
            currentFragment?.apply {
                showView()
                setChildCategory(parent)
                reloadData()
            }
        }
    }

    override fun changeParam(category: QueryParamInfo.SingleSelectionParam) {
        Log.d(TAG, "changeParam(): category=$category")
        listener.changeParam(category)
        // Closes 120 ms after forwarding the choice; the Runnable is posted only when a view
        // exists, otherwise the screen stays open.
        this.view?.postDelayed(Runnable { closeCategory() }, 120)
    }

    /**
     * Declared inner so getItem can read this fragment's lazy title, categoryInfo, appearance and
     * viewModel.
     */
    inner class CategoryPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        var currentFragment : YLValviLiaCategoryChildFragment? = null

        /**
         * FragmentPagerAdapter calls this only when no fragment exists for the position; each page
         * gets the same categoryInfo and its own position.
         */
        override fun getItem(position: Int): YLValviLiaCategoryChildFragment {
            return YLValviLiaCategoryChildFragment.newInstance(title, categoryInfo, position, appearance, viewModel)
        }

        override fun getCount(): Int {
            return CATEGORY_PAGE_MAX
        }

        /**
         * ViewPager calls this with its current page, keeping currentFragment in step for goChild.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
            Log.d(TAG, "setPrimaryItem(): container=$container position=$position item=$item")
            currentFragment = item as? YLValviLiaCategoryChildFragment
            super.setPrimaryItem(container, position, item)
        }
    }
}
