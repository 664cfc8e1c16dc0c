/*
 * Builds the filter screen in code on top of an inflated root. onCreate hands the SearchInfo from
 * the arguments to the view model. onCreateView adds a scrolling column of rows above a clear
 * button and a search button. onViewCreated collects the view model's searchItemData, rebuilding
 * every row on each value, and its action flow, which hides the keyboard or finishes. Row taps,
 * price edits and the category tree's changeParam callback all go to the view model. A Search
 * action passes the parameters to YLValviLiaListViewModel.updateSearchParam and pops this screen
 * off the parent back stack.
 */
package li.yapp.sdk.features.valvilia.presentation.view

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.xwray.groupie.databinding.BindableItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentValviLiaSearchTopBinding
import li.yapp.sdk.features.valvilia.domain.entity.SearchInfo
import li.yapp.sdk.features.valvilia.domain.entity.SearchParam
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchMultipleSelectionInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchSortInfo
import li.yapp.sdk.features.valvilia.presentation.view.item.SearchSaleItem
import li.yapp.sdk.features.valvilia.presentation.view.item.SearchSortItem
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaListViewModel
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel
import qq.BrandDrillDownLambda
import qq.CategoryDrillDownLambda
import qq.ColorDrillDownLambda
import qq.SizeDrillDownLambda

/**
 * The list's filter screen: category, brand, colour and size drill-downs, the price range, the
 * on/off filters and the sort; search hands the edited search back to the list.
 */
@AndroidEntryPoint(Fragment::class)
class YLValviLiaSearchFragment : Hilt_YLValviLiaSearchFragment(), YLValviLiaCategoryFragment.SearchParamChangeListener {

    companion object {
        private const val BUNDLE_KEY_INFO = "BUNDLE_KEY_INFO"

        /**
         * The parcelable SearchInfo is the only argument. A fragment made without newInstance
         * throws as soon as info is first read, which happens in onCreate.
         */
        fun newInstance(info: SearchInfo) = YLValviLiaSearchFragment().apply {
            arguments = bundleOf(BUNDLE_KEY_INFO to info)
        }
    }

    val viewModel: YLValviLiaSearchViewModel by viewModels()

    private val info: SearchInfo by lazy {
        // API 33 and up use the typed getParcelable, and older releases use the deprecated untyped
        // one. A missing or null argument throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(BUNDLE_KEY_INFO, SearchInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(BUNDLE_KEY_INFO)
        } ?: throw IllegalArgumentException()
    }

    /**
     * Both views exist only between onCreateView and onDestroyView. drawRows reads rows with ?:
     * return, so it does nothing while there is no view.
     */
    private var binding: FragmentValviLiaSearchTopBinding? = null
    private var rows: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets the search before any view is made or any flow is collected.
        viewModel.setup(info)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentValviLiaSearchTopBinding.inflate(inflater, container, false)
        this.binding = binding
        // The drill-downs open over this screen, in its root.
        binding.root.id = R.id.fragment_container
        val context = inflater.context
        // rows is kept in a field so that drawRows can clear and refill it on each emission. It
        // sits inside the ScrollView, so a long filter list scrolls while the buttons stay put.
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        this.rows = rows
        (binding.root as ViewGroup).addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(info.appearance.container.backgroundColor)
            // A height of 0 with weight 1 gives the scroll area all the height left over by the
            // button bar, which keeps the buttons at the bottom.
            addView(ScrollView(context).apply { addView(rows) }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(LinearLayout(context).apply {
                addView(Button(context).apply {
                    text = "×"
                    // Clearing changes the screen only through a later searchItemData emission;
                    // nothing is redrawn here.
                    setOnClickListener { viewModel.onClickClear() }
                })
                addView(Button(context).apply {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(android.R.drawable.ic_menu_search, 0, 0, 0)
                    // This click only notifies the view model. The screen closes when the view
                    // model emits Action.Search.
                    setOnClickListener { viewModel.onClickSearch() }
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            })
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run while the view is at least STARTED and are cancelled when it
            // stops, so a stopped screen neither redraws nor acts.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null data is skipped. Each non-null value rebuilds all rows from scratch.
                launch { viewModel.searchItemData.collect { it?.let(::drawRows) } }
                launch {
                    viewModel.action.collect {
                        when (it) {
                            is YLValviLiaSearchViewModel.Action.CloseSoftwareKeyboard -> closeSoftwareKeyboard()
                            is YLValviLiaSearchViewModel.Action.Search -> closeWithSearchParam(it.searchParam)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Dropping the views lets a fragment on the back stack release them, and makes drawRows
        // return early until a new view exists.
        rows = null
    }

    override fun changeParam(item: QueryParamInfo.BaseParam) {
        // The category tree calls this as its SearchParamChangeListener. The chosen parameter goes
        // straight to the view model.
        viewModel.setSingleParam(item)
    }

    private fun closeSoftwareKeyboard() {
        // Without a view there is no window token, so there is nothing to hide.
        val view = view ?: return
        view.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The list takes the search and loads it when it shows again. */
    private fun closeWithSearchParam(param: SearchParam) {
        // The keyboard is closed while the view is still attached. The parameters are handed over
        // before the pop, so they are in place once this screen is gone.
        closeSoftwareKeyboard()
        YLValviLiaListViewModel.updateSearchParam(param)
        parentFragmentManager.popBackStack()
    }

    /**
     * Converts dp to pixels with the screen density and truncates the result. For example, dp(16)
     * at density 2.0 gives 32 px, and at 1.5 it gives 24.
     */
    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    private fun drawRows(data: YLValviLiaSearchViewModel.SearchItemData) {
        val rows = rows ?: return
        val context = rows.context
        val appearance = info.appearance
        // Each emission carries the whole screen state, so the old rows are removed before the new
        // ones are added.
        rows.removeAllViews()
        data.drillDowns.forEach { drillDown ->
            rows.addView(LinearLayout(context).apply {
                setPadding(dp(16), dp(14), dp(16), dp(14))
                // Inactive drill-downs are drawn at 40% opacity, but the click listener below is
                // still set on them.
                alpha = if (drillDown.isActive) 1f else 0.4f
                addView(TextView(context).apply {
                    text = drillDown.title
                    setTextColor(appearance.title.color)
                    textSize = appearance.title.size
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(TextView(context).apply {
                    text = drillDown.selectedLabel
                    setTextColor(appearance.selectedTitle.color)
                    textSize = appearance.selectedTitle.size
                    setTypeface(null, appearance.selectedTitle.style)
                })
                // The when has no else, so every section needs its own branch. Each lambda gets
                // this fragment, the drill-down and the full data, and runs on a tap of the row.
                val open: () -> Any? = when (drillDown.section) {
                    SearchDrillDownInfo.Section.CATEGORY -> CategoryDrillDownLambda(this@YLValviLiaSearchFragment, drillDown, data)
                    SearchDrillDownInfo.Section.BRAND -> BrandDrillDownLambda(this@YLValviLiaSearchFragment, drillDown, data)
                    SearchDrillDownInfo.Section.COLOR -> ColorDrillDownLambda(this@YLValviLiaSearchFragment, drillDown, data)
                    SearchDrillDownInfo.Section.SIZE -> SizeDrillDownLambda(this@YLValviLiaSearchFragment, drillDown, data)
                }
                setOnClickListener { open() }
            })
        }
        // The price row's title is the label stored under KEY_MIN_PRICE, or empty when there is no
        // such label.
        rows.addView(priceRow(data.currentParam, data.queryParams.labels[SearchParam.KEY_MIN_PRICE].orEmpty()))
        rows.addView(itemView(SearchSaleItem(
            SearchSaleItem.Info(data.currentParam.toggles.orEmpty(), appearance.radioButton, appearance.title, appearance.selectedTitle),
        ) {
            // The keyboard close request goes out before the toggle change.
            viewModel.onSoftwareKeyboardCloseRequest()
            viewModel.setSaleParam(it)
        }))
        // Only the sort whose value equals the current sort gets defaultFlg true, so the radio
        // group checks just that one. For example, with sorts new and price_asc and a current sort
        // of price_asc, only price_asc is flagged. If the current sort matches none of them, none
        // is flagged.
        val sorts = data.queryParams.sorts.map { it.copy(defaultFlg = it.value == data.currentParam.sort) }
        rows.addView(itemView(SearchSortItem(
            SearchSortInfo(
                data.queryParams.labels[SearchParam.KEY_SORT].orEmpty(),
                sorts,
                appearance.radioButton,
                appearance.title,
                appearance.selectedTitle,
            ),
            onCheckedChange = {
                viewModel.onSoftwareKeyboardCloseRequest()
                viewModel.setSortParam(it)
            },
            onClick = { viewModel.onSoftwareKeyboardCloseRequest() },
        )))
    }

    /**
     * Binds a Groupie item outside any RecyclerView. It creates the holder with rows as its
     * parent, binds it at position 0, and returns the view for a plain addView. It is only called
     * from drawRows after rows was checked, so rows!! holds there.
     */
    private fun <T : androidx.databinding.ViewDataBinding> itemView(item: BindableItem<T>): View {
        val holder = item.createViewHolder(rows!!)
        item.bind(holder, 0)
        return holder.itemView
    }

    private fun priceRow(param: SearchParam, title: String): View {
        val context = requireContext()
        val box = info.appearance.priceTextBox
        // Builds one end of the price range as a digits-only field, right-aligned and styled from
        // priceTextBox.
        fun field(value: String?, isMin: Boolean) = EditText(context).apply {
            setText(value)
            inputType = InputType.TYPE_CLASS_NUMBER
            gravity = Gravity.END
            setBackgroundColor(box.container.backgroundColor)
            setTextColor(box.text.color)
            textSize = box.text.size
            // Only edits made while the field has focus reach the view model. setText at creation
            // also fires this listener, but the new field has no focus then, so a redraw does not
            // send values back. isMin tells which end changed, and an empty field sends an empty
            // string.
            doAfterTextChanged { text ->
                if (hasFocus()) viewModel.setPriceParam(text?.toString().orEmpty(), isMin)
            }
        }
        return LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(dp(16), dp(8), dp(16), dp(8))
            addView(TextView(context).apply {
                text = title
                setTextColor(info.appearance.title.color)
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            // The minimum field comes first, then the separator, then the maximum. Both fields are
            // fixed at 96 dp wide.
            addView(field(param.minPrice, true), LinearLayout.LayoutParams(dp(96), ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(TextView(context).apply { text = " - " })
            addView(field(param.maxPrice, false), LinearLayout.LayoutParams(dp(96), ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Opens the category or brand tree, or the colour or size list, over this screen.
     */
    fun transitToDrillDownFragment(info: SearchDrillDownInfo, ids: List<String>, queryParams: QueryParamInfo) {
        // Both kinds of drill-down share the same selection appearance.
        val selection = this.info.appearance.getSelectionAppearance()
        val fragment = when (info.section) {
            SearchDrillDownInfo.Section.CATEGORY, SearchDrillDownInfo.Section.BRAND -> {
                // Category and brand share the tree fragment and differ only in which tree they
                // get. Only the first id is looked up as the starting node, and an empty ids list
                // gives null.
                val tree = if (info.section == SearchDrillDownInfo.Section.CATEGORY) queryParams.category else queryParams.brand
                YLValviLiaCategoryFragment.newInstance(
                    info.title,
                    ids.firstOrNull()?.let { tree.find(it) },
                    tree,
                    selection,
                    this,
                )
            }
            SearchDrillDownInfo.Section.COLOR, SearchDrillDownInfo.Section.SIZE -> {
                // The view model is told which section opens before the list fragment is made. The
                // fragment's arguments carry only the section, the title and the appearance, not
                // the current selection.
                viewModel.openMultipleSelection(info.section)
                YLValviLiaSearchMultipleSelectionFragment.newInstance(
                    SearchMultipleSelectionInfo(info.section, info.title, selection),
                )
            }
        }
        // The drill-down is added, not swapped in, over this screen's root on the child manager.
        // Because it is on the back stack, back removes only the drill-down.
        childFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }
}
