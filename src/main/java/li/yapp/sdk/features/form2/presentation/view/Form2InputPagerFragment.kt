/*
 * Hosts the input pages in a ViewPager2 whose position follows the shared Form2ViewModel. The
 * screen LiveData picks the page, pages sets the page count, and the label and enabled state of
 * the next button also come from the view model. A bottom sheet of choice groups follows the
 * bottomSheet LiveData, and its optional action channel is read in a coroutine that collapses or
 * expands the sheet. PageFragmentAdapter keeps weak references to the page fragments, so the pager
 * can tell a page when it is left and, after a post, when it is selected. The binding exists only
 * between onCreateView and onDestroyView.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.presentation.view.item.input.BottomSheetGroupItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import java.lang.ref.WeakReference

/**
 * 入力画面：ページ（[Form2InputPageFragment]）を横に並べ、ビューモデルの画面（Screen.Input の index）に合わせて切り替えます
 *
 * 選択欄のボトムシート、キーボードの上に出す補助ビュー、前へ・次へのボタンもここで出します。ページは指で送らず、
 * ボタンで送ります（次へが押せるのは必須の欄が埋まったときです）。
 */
class Form2InputPagerFragment : Fragment(R.layout.fragment_form2_input_pager) {

    companion object {
        private const val ARGS_APPEARANCE = "appearance"

        /**
         * Only the appearance goes into the arguments, so it is still there when the system
         * recreates the fragment.
         */
        fun newInstance(appearance: InputScreenAppearance): Form2InputPagerFragment {
            return Form2InputPagerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_APPEARANCE, appearance)
                }
            }
        }
    }

    /**
     * Looked up through the parent on each access: it throws without a parent, and the cast fails
     * for any other parent type.
     */
    val viewModel: Form2ViewModel
        get() = (requireParentFragment() as Form2Fragment).viewModel

    /** The pages of the bottom sheet: one group of choices each. */
    val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Set in onCreateView and cleared in onDestroyView; code that may run outside that window
     * returns early while it is null.
     */
    private var binding: FragmentForm2InputPagerBinding? = null
    /**
     * The coroutine that reads the current sheet's action channel. It is cancelled when another
     * sheet is shown or the view is destroyed, so at most one sheet's actions are read.
     */
    private var bottomSheetActionJob: Job? = null

    /**
     * Read from the arguments on first use; it is null when the fragment was made without
     * newInstance.
     */
    private val appearance: InputScreenAppearance? by lazy {
        arguments?.let { BundleCompat.getParcelable(it, ARGS_APPEARANCE, InputScreenAppearance::class.java) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentForm2InputPagerBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val pageAdapter = PageFragmentAdapter(this)
        // Swiping is off, so the pager moves only when the screen observer calls setCurrentItem.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = pageAdapter
        // select ignores the position it already holds, so repeated callbacks for one page notify
        // that page once.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The new page gets its focus back once it is shown; the page left behind remembers its own.
                view.post { pageAdapter.select(position) }
            }
        })
        // The bottom sheet's own pager shows one BottomSheetGroupItem per group from adapter.
        binding.bottomSheetPager.adapter = adapter

        val prevButton = view.findViewById<Button>(R.id.prev_button)
        val nextButton = view.findViewById<Button>(R.id.next_button)
        prevButton.setOnClickListener { onPrevClicked() }
        nextButton.setOnClickListener { viewModel.moveToNextInput() }
        // The label from the arguments is shown first; a later empty label from the view model
        // leaves the current text unchanged.
        nextButton.text = appearance?.nextButtonLabel.orEmpty()
        viewModel.nextButtonLabel.observe(viewLifecycleOwner) { if (it.isNotEmpty()) nextButton.text = it }
        viewModel.nextButtonEnabled.observe(viewLifecycleOwner) { nextButton.isEnabled = it }

        viewModel.pages.observe(viewLifecycleOwner) { pages ->
            val count = pages?.size ?: 0
            // notifyDataSetChanged runs only when the count changes, so an update with the same
            // number of pages leaves the pager alone; a null list counts as zero pages.
            if (pageAdapter.pageCount != count) {
                pageAdapter.pageCount = count
                pageAdapter.notifyDataSetChanged()
            }
            binding.pageIndicator.pageCount = count
        }
        // Other screen types are ignored, so the pager keeps its last page while another screen is
        // shown.
        viewModel.screen.observe(viewLifecycleOwner) { screen ->
            if (screen !is Form2ViewModel.Screen.Input) return@observe
            // The page being left is told first, and onPageSelected then selects the new one after
            // its post.
            pageAdapter.unselectCurrent()
            // The move is animated only while the fragment is resumed; before that it jumps
            // straight to the index.
            binding.viewPager.setCurrentItem(screen.index, isResumed)
            binding.pageIndicator.setSelectIndex(screen.index)
        }
        viewModel.bottomSheet.observe(viewLifecycleOwner) { showBottomSheet(it) }
        // A view can have only one parent, so the accessory is detached from any earlier parent
        // before it is added; null just empties the container.
        viewModel.keyboardAccessoryViews.observe(viewLifecycleOwner) { accessory ->
            binding.keyboardAccessoryViewContainer.removeAllViews()
            if (accessory != null) {
                (accessory.parent as? ViewGroup)?.removeView(accessory)
                binding.keyboardAccessoryViewContainer.addView(accessory)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The action loop captured this view's binding, so it is stopped together with the view.
        bottomSheetActionJob?.cancel()
        binding = null
    }

    /** Back goes to the page before; from the first page it leaves the input screen. */
    private fun onPrevClicked() {
        // Does nothing unless an input screen is shown. For example, on index 2 it moves back to
        // page 1, and on index 0 it asks for the previous screen with true.
        val screen = viewModel.screen.value as? Form2ViewModel.Screen.Input ?: return
        if (screen.index > 0) viewModel.moveToPrevInput() else viewModel.moveToPrevScreen(true)
    }

    private fun showBottomSheet(bottomSheet: Form2ViewModel.BottomSheet?) {
        val binding = binding ?: return
        // The previous sheet's loop is stopped first, so its channel can no longer move this
        // sheet.
        bottomSheetActionJob?.cancel()
        // null hides the sheet and empties its groups.
        if (bottomSheet == null) {
            binding.bottomSheet.visibility = View.GONE
            adapter.update(emptyList())
            return
        }
        adapter.update(bottomSheet.adapters.map { BottomSheetGroupItem(it, bottomSheet.appearance, bottomSheet.itemAnimator) })
        // The outer sheet is made transparent, and the sheet color goes on the pager instead.
        binding.bottomSheet.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        binding.bottomSheetPager.setBackgroundColor(bottomSheet.appearance.backgroundColor)
        // A new sheet always starts at the start of its transition, which is the state the
        // Collapse action returns to.
        binding.bottomSheet.transitionToStart()
        binding.bottomSheet.visibility = View.VISIBLE
        // Without a channel the sheet is shown but is never collapsed or expanded by actions.
        val channel = bottomSheet.actionChannel ?: return
        bottomSheetActionJob = viewLifecycleOwner.lifecycleScope.launch {
            // The loop suspends until each action arrives and ends when the channel is closed or
            // the job is cancelled.
            for (action in channel) {
                when (action) {
                    is Form2ViewModel.BottomSheet.Action.Collapse -> binding.bottomSheet.transitionToStart()
                    is Form2ViewModel.BottomSheet.Action.Expand -> binding.bottomSheet.transitionToEnd()
                }
                // Either kind of action may carry a message; an empty message shows no toast.
                if (action.message.isNotEmpty()) {
                    Toast.makeText(requireContext(), action.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The input pages; it keeps a weak reference to each page fragment it made, so the pager can tell
     * the shown page when it is selected or left.
     */
    class PageFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Set by the pages observer before notifyDataSetChanged.
         */
        var pageCount: Int = 0
        /**
         * Stays at -1 until the first select, so unselectCurrent finds no page before then.
         */
        var selectedPosition: Int = -1
        /**
         * Indexed by position. An entry holds a null reference until its page is created, and it
         * is cleared once the page fragment is garbage-collected.
         */
        var fragmentRefs: Array<WeakReference<Form2InputPageFragment>> = emptyArray()
            private set

        override fun getItemCount(): Int = pageCount

        /**
         * Grows the array to pageCount and keeps the old entries before storing the new page; with
         * 3 entries and a pageCount of 5, entries 3 and 4 start empty. The array never shrinks.
         */
        override fun createFragment(position: Int): Fragment {
            return Form2InputPageFragment.newInstance(position).also { page ->
                if (fragmentRefs.size < pageCount) {
                    fragmentRefs = Array(pageCount) { fragmentRefs.getOrNull(it) ?: WeakReference<Form2InputPageFragment>(null) }
                }
                fragmentRefs[position] = WeakReference(page)
            }
        }

        /**
         * Positions out of range, including -1, and collected pages are skipped without error.
         */
        fun unselectCurrent() {
            fragmentRefs.getOrNull(selectedPosition)?.get()?.onUnselected()
        }

        /**
         * selectedPosition is updated even when the page has no live fragment, so a later
         * unselectCurrent then has nothing to notify.
         */
        fun select(position: Int) {
            if (position == selectedPosition) return
            fragmentRefs.getOrNull(position)?.get()?.onSelected()
            selectedPosition = position
        }
    }
}
