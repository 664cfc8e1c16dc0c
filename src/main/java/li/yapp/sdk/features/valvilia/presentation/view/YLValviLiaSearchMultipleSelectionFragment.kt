/*
 * Shows a multi-select list of search items inside a parent fragment and hands the chosen item ids
 * back to a view model it shares with that parent. Items arrive from the view model's
 * multipleSelectionItems flow into the adapter's list. A SelectionTracker keyed by ListItem
 * objects records taps; it finds the touched row through the details lookup and maps keys to
 * positions through the key provider. The adapter asks the tracker, through the isSelected lambda,
 * how to style each row. OK and the system back button save the selection and pop; the toolbar
 * arrow pops without saving, and the selection survives recreation through the saved-state bundle.
 */
package li.yapp.sdk.features.valvilia.presentation.view

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentValviLiaSearchMultipleSelectionBinding
import li.yapp.sdk.databinding.ItemValviLiaSearchMultipleSelectionBinding
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchSelectionAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchMultipleSelectionInfo
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel

@AndroidEntryPoint(Fragment::class)
class YLValviLiaSearchMultipleSelectionFragment :
    Hilt_YLValviLiaSearchMultipleSelectionFragment(R.layout.fragment_ec_connect_search_multiple_selection) {
    companion object {
        private val TAG = YLValviLiaSearchMultipleSelectionFragment::class.simpleName
        private const val BUNDLE_KEY_INFO = "BUNDLE_KEY_INFO"
        private const val SELECTION_ID = "ValviLiaSearchMultipleSelection"

        /**
         * Stores info as a Parcelable under BUNDLE_KEY_INFO, where the lazy info property reads it
         * back.
         */
        fun newInstance(info: SearchMultipleSelectionInfo): YLValviLiaSearchMultipleSelectionFragment {
            return YLValviLiaSearchMultipleSelectionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY_INFO, info)
                }
            }
        }
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment does not keep views after
     * its view is destroyed.
     */
    private var binding: FragmentValviLiaSearchMultipleSelectionBinding? = null

    /**
     * Null until onViewCreated builds it; a new tracker is built each time the view is created.
     */
    @JvmField var selectionTracker: SelectionTracker<SearchDrillDownInfo.ListItem>? = null

    /**
     * Scoped to the parent fragment's ViewModelStore, so the parent and this screen share one
     * instance.
     */
    private val viewModel: YLValviLiaSearchViewModel by viewModels({ parentFragment as ViewModelStoreOwner })
    /**
     * Read once on first use; a missing bundle, missing key or wrong type throws
     * IllegalArgumentException.
     */
    private val info by lazy {
        arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable(BUNDLE_KEY_INFO, SearchMultipleSelectionInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable(BUNDLE_KEY_INFO) as? SearchMultipleSelectionInfo
            }
        } ?: throw IllegalArgumentException("引数が設定されていません")
    }
    /**
     * Reads selectionTracker at call time, so the adapter, created before the tracker, sees the
     * current tracker and gets false while it is null.
     */
    private val isSelected: (SearchDrillDownInfo.ListItem) -> Boolean = { info ->
        selectionTracker?.isSelected(info) ?: false
    }
    /**
     * Lives as long as the fragment, not its view, so the same adapter and items list are reused
     * when the view is recreated.
     */
    private val adapter by lazy { SelectionAdapter(info.appearance.list, isSelected) }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the current selection into the bundle, which onRestoreInstanceState reads back
        // after recreation.
        selectionTracker?.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentValviLiaSearchMultipleSelectionBinding.bind(view).apply {
            info = this@YLValviLiaSearchMultipleSelectionFragment.info
        }
        binding?.toolbar?.apply {
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_left)
                ?.mutate()?.apply {
                    setTint(info.appearance.back.color)
                }
            // The toolbar arrow pops the screen without saving the selection, unlike the back
            // button or OK. It also removes the back callback.
            setNavigationOnClickListener {
                parentFragmentManager.popBackStack()
                backPressedCallback.remove()
            }
        }
        run {
            val binding = binding ?: return@run
            binding.list?.apply {
                // Empties the list left by an earlier view; collectState refills it from the view
                // model.
                this@apply.adapter = this@YLValviLiaSearchMultipleSelectionFragment.adapter.apply { items.clear() }
                // Keys are ListItem objects. Parcelable storage lets the selection be written to
                // the saved-state bundle.
                selectionTracker = SelectionTracker.Builder(
                    SELECTION_ID,
                    this@apply,
                    AdapterKeyProvider(this@YLValviLiaSearchMultipleSelectionFragment.adapter),
                    MultipleSelectionDetailsLookup(this@apply),
                    StorageStrategy.createParcelableStorage(SearchDrillDownInfo.ListItem::class.java)
                ).withSelectionPredicate(
                    object : SelectionTracker.SelectionPredicate<SearchDrillDownInfo.ListItem>() {
                        override fun canSetStateForKey(
                            key: SearchDrillDownInfo.ListItem,
                            nextState: Boolean,
                        ): Boolean {
                            // Blocks the placeholder key that the details lookup returns for
                            // touches outside any row; the check uses equals.
                            return key != MultipleSelectionDetailsLookup.EmptyItem.getSelectionKey()
                        }

                        override fun canSelectMultiple(): Boolean {
                            return true
                        }

                        override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
                            // Int.MAX_VALUE is the placeholder's position, so a touch off the rows
                            // never changes selection.
                            return position != MultipleSelectionDetailsLookup.EmptyItem.getPosition()
                        }
                    }
                ).build()
                // Restores a selection saved before recreation; this must follow build() because
                // it runs against this tracker.
                selectionTracker?.onRestoreInstanceState(savedInstanceState)
            }
        }
        binding?.apply {
            clear.setOnClickListener {
                // Only empties the selection; the screen stays open and nothing is sent to the
                // view model.
                selectionTracker?.clearSelection()
            }
            ok.setOnClickListener {
                // Same steps as finishWithSelection: the ids are sent before popping, and the back
                // callback is removed so later back presses reach other handlers.
                val selected = selectionTracker?.selection?.toList() ?: emptyList()
                viewModel.setSelectedParam(this@YLValviLiaSearchMultipleSelectionFragment.info.section, selected.map { it.itemId })
                parentFragmentManager.popBackStack()
                backPressedCallback.remove()
            }
        }
        // Tints every layer of the loading animation, because the "**" key path matches all of
        // them; SRC_ATOP keeps each layer's alpha.
        info.appearance.loading?.let { loadingAppearance ->
            binding?.loading?.let { lottie ->
                loadingAppearance.apply {
                    // key-pathが不明なため、全て指定
                    lottie.addValueCallback(
                        KeyPath("**"),
                        LottieProperty.COLOR_FILTER
                    ) { PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) }
                }
            }
        }
        collectState()
        // Registered on the activity dispatcher with no lifecycle owner, so each exit path removes
        // it by hand.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    /**
     * An empty selection still calls setSelectedParam, with an empty id list.
     */
    fun finishWithSelection() {
        val selected = selectionTracker?.selection?.toList() ?: emptyList()
        viewModel.setSelectedParam(info.section, selected.map { it.itemId })
        parentFragmentManager.popBackStack()
        backPressedCallback.remove()
    }

    // Fills the list with the selectable items provided by the view model.
    private fun collectState() {
        // Collects only while the view is at least started. Each emission replaces the whole list
        // and rebinds every row. A selection kept across emissions matches new items by equals.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.multipleSelectionItems.collect { items ->
                adapter.items.clear()
                adapter.items.addAll(items)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Enabled from creation, so while it is registered it takes every back press.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishWithSelection()
        }
    }

    class SelectionAdapter(
        private val appearance: SearchSelectionAppearance.List,
        private val isSelected: (SearchDrillDownInfo.ListItem) -> Boolean,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Shared with AdapterKeyProvider, which maps keys and positions through this same list.
         */
        val items = mutableListOf<SearchDrillDownInfo.ListItem>()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return MultipleSelectionViewHolder(
                ItemValviLiaSearchMultipleSelectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        /**
         * Each bind reads the tracker again, so a row shows its selection state as of its last
         * bind.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as MultipleSelectionViewHolder
            val item = items[position]
            holder.binding.apply {
                this.info = item
                this.appearance = this@SelectionAdapter.appearance
                val appearance = this@SelectionAdapter.appearance
                // Both branches set every styled property because view holders are recycled.
                // Without the else branch, a reused row could keep selected styling.
                if (isSelected(items[position])) {
                    itemContainer.setBackgroundColor(appearance.selectedBackgroundColor)
                    title.setTextColor(appearance.selectedTitleColor)
                    title.setTypeface(null, appearance.selectedTitleStyle)
                    title.textSize = appearance.selectedTitleSize
                    check.visibility = View.VISIBLE
                } else {
                    itemContainer.setBackgroundColor(Color.TRANSPARENT)
                    title.setTextColor(appearance.titleColor)
                    title.setTypeface(null, appearance.titleStyle)
                    title.textSize = appearance.titleSize
                    // INVISIBLE rather than GONE keeps the check mark's space, so the title does
                    // not shift when selection changes.
                    check.visibility = View.INVISIBLE
                }
            }
        }
    }

    class MultipleSelectionViewHolder(
        val binding: ItemValviLiaSearchMultipleSelectionBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Turns a touch point into the row under it and that row's key, so the tracker knows which
     * item was tapped.
     */
    class MultipleSelectionDetailsLookup(
        private val recyclerView: RecyclerView,
    ) : ItemDetailsLookup<SearchDrillDownInfo.ListItem>() {
        /**
         * Placeholder returned when no row of this type is under the touch; the selection
         * predicate rejects both its position and its key.
         */
        object EmptyItem : ItemDetailsLookup.ItemDetails<SearchDrillDownInfo.ListItem>() {
            override fun getPosition(): Int = Int.MAX_VALUE

            override fun getSelectionKey(): SearchDrillDownInfo.ListItem = SearchDrillDownInfo.ListItem()
        }

        override fun getItemDetails(e: MotionEvent): ItemDetailsLookup.ItemDetails<SearchDrillDownInfo.ListItem> {
            val x = e.x
            val y = e.y
            // Uses the touch coordinates, so a touch in a gap between rows or on another holder
            // type falls back to EmptyItem.
            return recyclerView.findChildViewUnder(x, y)?.let { view ->
                recyclerView.getChildViewHolder(view) as? MultipleSelectionViewHolder
            }?.let { viewHolder ->
                object : ItemDetailsLookup.ItemDetails<SearchDrillDownInfo.ListItem>() {
                    override fun getPosition(): Int = viewHolder.absoluteAdapterPosition

                    // The key is the item last bound to the row; an unbound row gives a new empty
                    // ListItem.
                    override fun getSelectionKey(): SearchDrillDownInfo.ListItem = viewHolder.binding.info ?: SearchDrillDownInfo.ListItem()

                    // Counts the whole row as a hotspot, so a single tap toggles selection without
                    // a long press first.
                    override fun inSelectionHotspot(e: MotionEvent): Boolean = true
                }
            } ?: EmptyItem
        }
    }

    /**
     * SCOPE_MAPPED means every key can be mapped to a position and back, which the tracker needs
     * for range operations.
     */
    class AdapterKeyProvider(
        private val adapter: SelectionAdapter,
    ) : ItemKeyProvider<SearchDrillDownInfo.ListItem>(SCOPE_MAPPED) {
        override fun getKey(position: Int): SearchDrillDownInfo.ListItem {
            return adapter.items[position]
        }

        override fun getPosition(key: SearchDrillDownInfo.ListItem): Int {
            // Finds the position by equals, so duplicates resolve to the first match and a key not
            // in the list gives -1. For example, with items [A, B, C], getPosition(B) returns 1.
            return adapter.items.indexOf(key)
        }
    }
}
