/*
 * Hosts a search screen whose list mixes search results and history entries, all supplied by
 * YLPrSearchViewModel as YLPrSearchCell items. The activity is started with a request URL extra
 * and hands it to the view model. It then observes the view model's cell list and three action
 * states, and a Failed value from any of those states hides the keyboard and shows a snackbar. The
 * nested Adapter picks one of two layouts per cell type, forwards row clicks to the cell's own
 * onClick, and feeds image URLs to a Glide preloader. When the view model calls redirect, the
 * chosen link's href goes back to the caller in the result intent, which parseActivityResult
 * reads.
 */
package li.yapp.sdk.features.news.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.ColorFilter
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.value.LottieValueCallback
import com.airbnb.lottie.SimpleColorFilter
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.util.YLColorUtil
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.databinding.ActivityPrSearchBinding
import li.yapp.sdk.databinding.CellPrHistoryBinding
import li.yapp.sdk.databinding.CellPrSearchBinding
import li.yapp.sdk.features.news.domain.entity.YLPrSearchCell
import li.yapp.sdk.features.news.presentation.viewmodel.YLPrSearchViewModel
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.support.YLGlideSupport

@AndroidEntryPoint
class YLPrSearchActivity: Hilt_YLPrSearchActivity(), YLPrSearchViewModel.Callback {

    companion object {
        /**
         * Builds the intent that starts this screen; the URI is stored as a string under
         * EX_REQUEST_URL, which onCreate passes to the view model's setUrl.
         */
        fun createLaunchIntent(context: Context, uri: Uri): Intent =
            Intent(context, YLPrSearchActivity::class.java).apply {
                putExtra("EX_REQUEST_URL", uri.toString())
            }

        /**
         * Reads the href stored by redirect; a missing extra becomes an empty string, so the
         * result is an empty Uri rather than null.
         */
        fun parseActivityResult(data: Intent): Uri {
            val url = data.getStringExtra("EX_TRANSITION_URL") ?: ""
            return Uri.parse(url)
        }
    }

    class PrHistoryViewHolder(val binding: CellPrHistoryBinding): RecyclerView.ViewHolder(binding.root)
    class PrSearchViewHolder(val binding: CellPrSearchBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * Serves as the list adapter and as both preload providers for RecyclerViewPreloader, using
     * the context given at construction for Glide requests and size parsing.
     */
    class Adapter(
        val context: Context
    ): ListAdapter<YLPrSearchCell, RecyclerView.ViewHolder>(DiffCallback),
        ListPreloader.PreloadModelProvider<String>,
        ListPreloader.PreloadSizeProvider<String> {

        companion object

        /**
         * Items count as the same row when their titles match, so two cells with one title are
         * treated as one item that moved or changed; content equality uses the cell's equals.
         */
        object DiffCallback: DiffUtil.ItemCallback<YLPrSearchCell>() {

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: YLPrSearchCell, newItem: YLPrSearchCell): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: YLPrSearchCell, newItem: YLPrSearchCell): Boolean {
                return oldItem.title == newItem.title
            }
        }

        /**
         * View type 0 is a search result and 1 is a history entry; onCreateViewHolder maps these
         * numbers back to layouts, so both when blocks must change together.
         */
        override fun getItemViewType(position: Int): Int {
            return when (getItem(position).cellType) {
                YLPrSearchCell.CellType.SEARCH_RESULT -> 0
                YLPrSearchCell.CellType.HISTORY -> 1
            }
        }

        /**
         * Yields at most one URL per row, and a cell with an empty imageUrl contributes nothing to
         * preloading.
         */
        override fun getPreloadItems(position: Int): List<String> {
            return getItem(position)
                .imageUrl.takeIf { it.isNotEmpty() }?.let {
                    listOf(it)
                } ?: emptyList()
        }

        /**
         * Returns the width and height that YLImageUtil parses from the URL as a two-element
         * array; when that parser returns null, no size is given for this URL.
         */
        override fun getPreloadSize(imageUrl: String, adapterPosition: Int, perItemPosition: Int): IntArray? {
            return YLImageUtil.parseImageUrlToSize(context, imageUrl)?.let {
                IntArray(2).apply {
                    set(0, it.width)
                    set(1, it.height)
                }
            }
        }

        /**
         * Builds the Glide request that the preloader issues for each URL returned by
         * getPreloadItems.
         */
        override fun getPreloadRequestBuilder(imageUrl: String): RequestBuilder<*>? {
            return YLGlideSupport.with(context).getRequest(imageUrl, null, false, false, Int.MIN_VALUE)
        }

        /**
         * The click listener reads bindingAdapterPosition at click time instead of capturing
         * position, so the current cell is used even if the list shifted without a rebind.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.setOnClickListener { getItem(holder.bindingAdapterPosition).onClick() }
            when (holder) {
                is PrSearchViewHolder -> {
                    holder.binding.cell = getItem(position)
                }

                is PrHistoryViewHolder -> {
                    holder.binding.cell = getItem(position)
                }
            }
        }

        /**
         * Any view type other than 0 or 1 falls back to the search-result layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            parent.toString()

            return when (viewType) {
                0 -> {
                    val layoutInflater = LayoutInflater.from(parent.context)
                    val binding = CellPrSearchBinding.inflate(layoutInflater, parent, false)
                    PrSearchViewHolder(binding)
                }

                1 -> {
                    val layoutInflater = LayoutInflater.from(parent.context)
                    val binding = CellPrHistoryBinding.inflate(layoutInflater, parent, false)
                    PrHistoryViewHolder(binding)
                }

                else -> {
                    val layoutInflater = LayoutInflater.from(parent.context)
                    val binding = CellPrSearchBinding.inflate(layoutInflater, parent, false)
                    PrSearchViewHolder(binding)
                }
            }
        }
    }

    /**
     * Assigned in onCreate, so members that use it, such as showErrorSnackbar, depend on onCreate
     * having run first.
     */
    lateinit var binding: ActivityPrSearchBinding
    private val viewModel: YLPrSearchViewModel by viewModels()

    /**
     * Created when the activity is constructed, with this activity as its context.
     */
    private val adapter = Adapter(this)

    private fun showErrorSnackbar() {
        hideSoftwareKeyboard()
        makeSnackbar(binding.root).show()
    }

    /**
     * Acts only when the focused view is an EditText: it drops focus and hides the input method
     * with the view's window token, and if that call reports success it repeats the call with the
     * application window token.
     */
    override fun hideSoftwareKeyboard() {
        val view = currentFocus as? EditText
        if (view != null) {
            view.clearFocus()
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)) {
                inputMethodManager.hideSoftInputFromWindow(view.applicationWindowToken, 0)
            }
        }
    }

    private fun focusSearchBar() {
        binding.searchBarText.requestFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model gets the request URL and this activity as its callback, then is bound
        // into the layout's viewModel variable; setting the lifecycle owner lets the layout
        // observe LiveData.
        binding = DataBindingUtil.setContentView<ActivityPrSearchBinding>(this, R.layout.activity_pr_search).apply {
            lifecycleOwner = this@YLPrSearchActivity

            val activity = this@YLPrSearchActivity

            activity.viewModel.apply {
                setUrl(intent.getStringExtra("EX_REQUEST_URL"))
                callback = activity
            }
            this.viewModel = activity.viewModel
        }

        val baseApp = application as BaseApplication

        // Tints every layer of the progress animation with the table cell text color, since the **
        // key path matches all layers.
        val colorFilter = SimpleColorFilter(baseApp.getColor("tableviewcell-text-color"))
        val keyPath = KeyPath("**")
        val callback = LottieValueCallback<ColorFilter>(colorFilter)
        binding.progress.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)

        // The search bar background uses that same text color at 10% alpha, with rounded corners
        // taken from a dimension resource.
        val shape = GradientDrawable()
        shape.setColor(YLColorUtil.changeAlpha(baseApp.getColor("tableviewcell-text-color"), 0.1f))
        shape.cornerRadius = resources.getDimension(R.dimen.pr_search_serch_bar_radius)
        binding.searchBar.background = shape

        binding.resultList.adapter = adapter

        // Preload
        binding.resultList.addOnScrollListener(RecyclerViewPreloader(Glide.with(this), adapter, adapter, 4))

        // Scroll to top when items are inserted
        adapter.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {

            // Any insert, including the first list submission, scrolls the list back to the first
            // row; if the layout manager is not a LinearLayoutManager, the cast yields null and
            // nothing scrolls.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                (binding.resultList.layoutManager as? LinearLayoutManager)?.scrollToPosition(0)
            }
        })

        // Swiping left is the only gesture, because onMove returning false disables dragging; the
        // swiped row's adapter position is passed to onHistoryCellSwiped.
        val itemTouchHelper = ItemTouchHelper(
            object: ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT, ItemTouchHelper.LEFT) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean = false

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    viewModel.onHistoryCellSwiped(viewHolder.bindingAdapterPosition)
                }
            }
        )

        // Each new cell list is submitted, and the swipe helper is attached only while at least
        // one history cell is present, so swiping is off for a list with no history cells.
        viewModel.cells.observe(this) {
            adapter.apply {
                it?.let { submitList(it) }

                val hasHistory = it!!.any { it.cellType == YLPrSearchCell.CellType.HISTORY }

                if (hasHistory) {
                    itemTouchHelper.attachToRecyclerView(binding.resultList)
                } else {
                    itemTouchHelper.attachToRecyclerView(null)
                }
            }
        }

        // This observer and the two below react only to Failed; any other action value changes
        // nothing on this screen.
        viewModel.resultData.observe(this) {
            if (it == YLPrSearchViewModel.Action.Failed) {
                showErrorSnackbar()
            }
        }

        viewModel.historyData.observe(this) {
            if (it == YLPrSearchViewModel.Action.Failed) {
                showErrorSnackbar()
            }
        }

        viewModel.deleteHistory.observe(this) {
            if (it == YLPrSearchViewModel.Action.Failed) {
                showErrorSnackbar()
            }
        }
    }

    /**
     * Clears the callback so the view model, which can outlive this activity, no longer refers to
     * it.
     */
    override fun onDestroy() {
        super.onDestroy()

        viewModel.callback = null
    }

    /**
     * While resultData is Done, back refocuses the search bar and super is not called, so the
     * default back handling does not run; for other keys or states the normal handling applies.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && viewModel.resultData.value == YLPrSearchViewModel.Action.Done) {
            focusSearchBar()
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Refocuses the search bar each time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()

        focusSearchBar()
    }

    /**
     * Cancel closes the screen without setting a result.
     */
    override fun onCancelClick() {
        finish()
    }

    /* YLPrSearchViewModel.Callback */

    override fun redirect(link: YLLink) {
        // Returns RESULT_OK with the link's href under EX_TRANSITION_URL, the key
        // parseActivityResult reads, then closes the screen.
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra("EX_TRANSITION_URL", link.href)
            }
        )
        finish()
    }

    /**
     * Tapping the result count sends focus back to the search bar.
     */
    override fun onResultCountClick() {
        focusSearchBar()
    }
}
