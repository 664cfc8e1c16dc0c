/*
 * Builds a flat row list from the parent YLShopFragment's view model and shows it in a
 * RecyclerView. SectionsViewModel rebuilds the rows whenever the parent's cells change or the
 * search text changes, and SectionAdapter renders them. A section header is a Row whose cell is
 * null. A shop tap asks the parent view model for that section's full cell list and passes the
 * list and the tapped shop's position to the parent's map. This fragment only works as a child of
 * YLShopFragment, because every access goes through requireParentFragment.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentShopListBinding
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel

/**
 * The shop list of the shop tab: the user's favourites, the nearest shops (when the user's place
 * is known) and the shops by prefecture, each under its header, narrowed by the search bar.
 * Tapping a shop shows its section on the map with that shop selected.
 */
class YLShopListFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws because the property is lateinit.
     */
    lateinit var binding: FragmentShopListBinding
        private set

    /**
     * Null until onViewCreated runs. Each new view gets a new instance, so the search query starts
     * empty again after the view is recreated.
     */
    var viewModel: SectionsViewModel? = null
        private set

    /**
     * The cast throws if the fragment is hosted by anything other than a YLShopFragment, or before
     * it is attached.
     */
    private val parent: YLShopFragment
        get() = requireParentFragment() as YLShopFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShopListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sections = SectionsViewModel(parent.viewModel)
        viewModel = sections
        val adapter = SectionAdapter { section, cell -> onShopClick(section, cell) }
        binding.list.layoutManager = LinearLayoutManager(view.context)
        binding.list.adapter = adapter
        // The scroll listener and the text watcher get this fragment, so they can reach its
        // viewModel and hideSoftwareKeyboard.
        binding.list.addOnScrollListener(YLShopListScrollListener(Ref.IntRef(), this))
        binding.searchBarText.addTextChangedListener(YLShopListTextWatcher(this))
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // while the fragment itself lives on.
        sections.rows.observe(viewLifecycleOwner) { adapter.rows = it }
        // The emitted cells are ignored. Any change only triggers refresh(), which reads fresh
        // section lists from the parent view model.
        parent.viewModel.getCells().observe(viewLifecycleOwner) { sections.refresh() }
    }

    /**
     * Rebuilds the sections, e.g. after a favourite changed.
     */
    fun refresh() {
        // Does nothing before onViewCreated, because viewModel is still null then.
        viewModel?.refresh()
    }

    fun hideSoftwareKeyboard(view: View) {
        // A safe cast: if no InputMethodManager is returned, nothing happens. A flag of 0 hides
        // the keyboard without extra conditions.
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun onShopClick(section: YLShopListCell, cell: YLShopCell) {
        // If the parent view model has no cells for this section, the tap is ignored.
        val cells = parent.viewModel.getSectionCells(section) ?: return
        // indexOf returns -1 when the tapped shop is not in the section's list, and coerceAtLeast
        // turns that into 0, so the first shop is selected instead.
        parent.showSectionOnMap(cells, cells.indexOf(cell).coerceAtLeast(0))
    }

    /**
     * The rows of the list: each section's header followed by its shops whose title or address
     * holds the search words.
     */
    class SectionsViewModel(private val shopViewModel: YLShopViewModel) {
        /**
         * Starts as an empty list, so the adapter has something to show before the first refresh.
         */
        val rows = MutableLiveData<List<Row>>(emptyList())

        /**
         * Held already trimmed. It survives refreshes triggered by data changes, so filtering
         * stays applied.
         */
        private var query = ""

        fun filter(query: String) {
            // Trimming makes a query of "  cafe " match like "cafe", and an all-blank query shows
            // every shop.
            this.query = query.trim()
            refresh()
        }

        fun refresh() {
            // The rows are rebuilt from scratch each time and published in one assignment, so the
            // adapter never sees a half-built list.
            val result = mutableListOf<Row>()
            fun add(section: YLShopListCell, cells: List<YLShopCell>) {
                // Matching is case-insensitive on title or address. For example, "tokyo" matches
                // the address "Tokyo Station".
                val matching = cells.filter { query.isEmpty() || it.title.contains(query, true) || it.address.contains(query, true) }
                // A section with no matching shops gets no header either, so no empty headers
                // appear while searching.
                if (matching.isEmpty()) return
                result.add(Row(section, null))
                matching.forEach { result.add(Row(section, it)) }
            }
            // The order of sections is fixed: favourites first, then nearest, then prefectures.
            add(YLShopListCell(YLShopListCell.SectionType.Favorite), shopViewModel.createFavoriteSectionCells())
            add(YLShopListCell(YLShopListCell.SectionType.Nearest), shopViewModel.createNearestSectionCells())
            // groupBy keeps prefectures in the order of their first shop in the list, and shops
            // keep their list order within each group.
            shopViewModel.getPrefSectionCells().groupBy { it.prefecture }.forEach { (prefecture, cells) ->
                add(YLShopListCell(YLShopListCell.SectionType.Pref, prefecture), cells)
            }
            rows.value = result
        }
    }

    /**
     * A header (cell null) or a shop of a section.
     */
    data class Row(val section: YLShopListCell, val cell: YLShopCell?)

    private class SectionAdapter(
        private val onClick: (YLShopListCell, YLShopCell) -> Unit,
    ) : RecyclerView.Adapter<SectionAdapter.Holder>() {

        /**
         * Every assignment redraws the whole list, whether or not the rows changed.
         */
        var rows: List<Row> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        class Holder(val layout: LinearLayout, val title: TextView, val detail: TextView) : RecyclerView.ViewHolder(layout)

        override fun getItemCount(): Int = rows.size

        /**
         * Headers and shops share one holder layout. The distinct view types only keep the
         * recycled views of each kind apart.
         */
        override fun getItemViewType(position: Int): Int = if (rows[position].cell == null) HEADER else SHOP

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val context = parent.context
            // A 12dp side padding converted to pixels, with half of it above and below. At density
            // 2.0 this gives 24 px on the sides and 12 px vertically.
            val padding = (context.resources.displayMetrics.density * 12).toInt()
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding / 2, padding, padding / 2)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val title = TextView(context)
            val detail = TextView(context)
            layout.addView(title)
            layout.addView(detail)
            return Holder(layout, title, detail)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val row = rows[position]
            val cell = row.cell
            val context = holder.layout.context
            if (cell == null) {
                holder.title.text = when (row.section.sectionType) {
                    YLShopListCell.SectionType.Favorite -> "\u2665"
                    YLShopListCell.SectionType.Nearest -> context.getString(R.string.form2_shop_select_near_location_group_label)
                    YLShopListCell.SectionType.Pref -> row.section.prefecture
                }
                // Headers hide the detail line and drop the click listener. Holders are recycled,
                // so a holder that last showed a shop would otherwise keep its address and stay
                // tappable.
                holder.detail.visibility = View.GONE
                holder.layout.setOnClickListener(null)
            } else {
                // A favourite shop gets the header's favourite mark in front of its title.
                holder.title.text = if (cell.isFavorite) "\u2665 ${cell.title}" else cell.title
                // A distance of 1.26 becomes "1.3km " with a trailing space, so the address
                // follows it. With no distance only the address is shown. The decimal separator
                // follows the default locale.
                val distance = cell.locationDistance?.let { String.format("%.1fkm ", it.distance) }.orEmpty()
                holder.detail.text = distance + cell.address
                holder.detail.visibility = View.VISIBLE
                // The listener captures this row's section and cell, so a tap reports the section
                // the shop is listed under. The same shop can appear under both Favorite and a
                // prefecture.
                holder.layout.setOnClickListener { onClick(row.section, cell) }
            }
        }

        companion object {
            private const val HEADER = 0
            private const val SHOP = 1
        }
    }
}
