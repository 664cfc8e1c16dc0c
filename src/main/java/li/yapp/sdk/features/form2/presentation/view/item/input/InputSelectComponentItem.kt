/*
 * A form select field whose row lists the chosen items, or a placeholder, while its choices are
 * served by one adapter per item group. bind styles the row, rebuilds the group adapters and
 * observes the view model's error messages. release undoes that and runs before each bind and on
 * unbind. Taps on choice rows go to SelectItemClickListener and focus changes to
 * SelectComponentFocusListener. Every change to the choice passes through changeSelections, which
 * mutates componentInfo.selectionIds in place, refreshes all adapters and notifies the view model
 * and then the listener.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.form2.inputs.SelectComponentFocusListener
import app.form2.inputs.SelectItemClickListener
import com.xwray.groupie.databinding.GroupieViewHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.extension.decorateErrorMessages
import li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout
import li.yapp.sdk.features.form2.presentation.view.util.binding.setBackgroundShape
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * 選択欄：選ばれた項目（無ければプレースホルダー）を並べ、フォーカスを得るとボトムシートに選択肢を出します
 *
 * 選択肢はグループごとのアダプター（[items]）で、タブ表示ならグループごとに、それ以外は 1 つにつないで出します。
 * 単一選択は選ぶとシートを閉じ、複数選択は上限（maxSelection）を超えるとシートにメッセージを出します。
 * 選択は [componentInfo] の selectionIds をそのまま書き換えます。
 */
open class InputSelectComponentItem(
    override val componentInfo: SelectComponentInfo,
    @JvmField val viewModel: Form2ViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BaseInputComponentItem<ItemForm2SelectorComponentBinding>(componentInfo) {

    /**
     * Non-null only while bound; selectItem takes its context and the focus to clear from here and
     * skips those steps when it is null.
     */
    @JvmField
    var binding: ItemForm2SelectorComponentBinding? = null

    /** One adapter per item group, in the order of the groups. */
    @JvmField
    val items: ArrayList<ItemsAdapter> = arrayListOf()

    /** Actions for the bottom sheet while it shows this item's choices. */
    @JvmField
    val bottomSheetActionChannel: Channel<Form2ViewModel.BottomSheet.Action>? = Channel(Channel.CONFLATED)

    /**
     * The field takes no typed text; the touch listener below even hides a keyboard left open by
     * another field.
     */
    override val hasKeyboardInput = false

    private var onSelectedItemsChangeListener: ((List<SelectComponentInfo.Item>) -> Unit)? = null
    private var errorMessages: LiveData<List<String>>? = null
    private var errorObserver: Observer<List<String>>? = null
    private var errorText: TextView? = null
    /**
     * One instance lives as long as the item, so it outlasts rebinding; its rows are worked out
     * from selectionIds each time they are bound.
     */
    private val selectedAdapter = SelectedAdapter()

    override fun getLayout(): Int = R.layout.item_form2_selector_component

    override fun bind(viewBinding: ItemForm2SelectorComponentBinding) {
        // Runs first, so an observer or focus listener from an earlier bind is never left
        // registered beside the new ones.
        release()
        binding = viewBinding
        val info = componentInfo
        val appearance = info.appearance
        val context = viewBinding.root.context
        val root = viewBinding.root as LinearLayout

        // Inside a floating label layout the label is already shown above the choices.
        if (root.parent !is FloatingLabelLayout && info.name.isNotEmpty() && root.findViewWithTag<View>(TITLE_TAG) == null) {
            // Inserted at index 0 and tagged; the tag lookup in the condition keeps a reused view
            // from getting a second title, and an empty name adds no title row.
            root.addView(textView(context, appearance.itemTitle).apply { tag = TITLE_TAG; text = info.name }, 0)
        }
        (root.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = appearance.margin.top
            it.bottomMargin = appearance.margin.bottom
        }
        with(viewBinding.selectedItems) {
            layoutManager = LinearLayoutManager(context)
            adapter = selectedAdapter
            setPadding(
                appearance.elementPadding.left,
                appearance.elementPadding.top,
                appearance.elementPadding.right,
                appearance.elementPadding.bottom,
            )
            setBackgroundShape(appearance.background)
            // A read-only field cannot take focus, so its choices never open; the touch listener
            // checks readonly as well.
            isEnabled = !info.readonly
            isFocusable = !info.readonly
            isFocusableInTouchMode = !info.readonly
            setOnTouchListener { view, event ->
                if (event.action == android.view.MotionEvent.ACTION_DOWN && !info.readonly) {
                    // The choices open once the keyboard is closed.
                    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                        ?.hideSoftInputFromWindow(view.windowToken, 0)
                    // Asking for focus on touch down is what lets a tap open the choices.
                    view.requestFocus()
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                false
            }
            setOnFocusChangeListener(SelectComponentFocusListener(this@InputSelectComponentItem))
        }

        // Rebuilt from itemGroups on each bind, in group order, through the overridable
        // itemsAdapter, so a subclass can supply its own adapter per group.
        items.clear()
        items.addAll(info.itemGroups.map { itemsAdapter(it) })
        // The placeholder or chosen names are rebound against the current selectionIds.
        selectedAdapter.notifyDataSetChanged()

        // A recycled row reuses its tagged error view; otherwise one is appended after the
        // choices.
        errorText = root.findViewWithTag(ERROR_TAG) ?: textView(context, appearance.error.text).also {
            it.tag = ERROR_TAG
            root.addView(it)
        }
        // With no messages the normal background comes back; with any, the error background is
        // shown next to the decorated text.
        val observer = Observer<List<String>> { messages ->
            errorText?.text = appearance.error.decorateErrorMessages(context, messages)
            viewBinding.selectedItems.setBackgroundShape(
                if (messages.isEmpty()) appearance.background else appearance.error.background
            )
        }
        errorObserver = observer
        // The LiveData and observer are both kept so release can remove exactly this observer
        // later.
        errorMessages = viewModel.errorMessageForComponent(info).also { it.observe(lifecycleOwner, observer) }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemForm2SelectorComponentBinding>) {
        release()
        super.unbind(viewHolder)
    }

    private fun release() {
        errorObserver?.let { errorMessages?.removeObserver(it) }
        errorObserver = null
        errorMessages = null
        // Detaches the old view's focus listener so it no longer calls into this item.
        binding?.selectedItems?.onFocusChangeListener = null
        binding = null
    }

    /** The adapter of one group's choices. */
    protected open fun itemsAdapter(group: SelectComponentInfo.ItemGroup): ItemsAdapter = ItemsAdapter(group)

    fun selectItem(id: String) {
        val info = componentInfo
        // A choice already made is ignored, so a repeated tap never adds a duplicate id.
        if (id in info.selectionIds) return
        if (info.multipleSelection) {
            // A maxSelection of 0 or less sets no limit; with maxSelection 3 and three already
            // chosen, a fourth is refused and nothing is changed.
            if (info.maxSelection > 0 && info.selectionIds.size >= info.maxSelection) {
                // When unbound there is no context, and the message sent is an empty string.
                val message = binding?.root?.context?.getString(R.string.form2_validation_error_message_select_max) ?: ""
                // send suspends, so it runs in the owner's lifecycle scope; the conflated channel
                // keeps only the latest action not yet received.
                lifecycleOwner.lifecycleScope.launch {
                    bottomSheetActionChannel?.send(Form2ViewModel.BottomSheet.Action.Collapse(message))
                }
                return
            }
            // The new id is appended, so choices stay in the order they were made.
            changeSelections(info.selectionIds + id)
        } else {
            // A single selection is replaced outright by the new id.
            changeSelections(listOf(id))
            // A single choice is done once made, so the sheet closes with the focus.
            binding?.selectedItems?.clearFocus()
        }
    }

    fun toggleItem(id: String) {
        if (id in componentInfo.selectionIds) {
            // Removal goes straight to changeSelections, while adding goes through selectItem, so
            // the limit and the single-choice closing apply to toggling too.
            changeSelections(componentInfo.selectionIds - id)
        } else {
            selectItem(id)
        }
    }

    /** Replaces the choice, e.g. with the prefecture of a looked-up address. */
    fun updateSelections(selectionIds: List<String>) {
        // Single selection keeps only the first id, and an empty list clears the choice.
        changeSelections(if (componentInfo.multipleSelection) selectionIds else selectionIds.take(1))
    }

    fun setOnSelectedItemsChangeListener(listener: (List<SelectComponentInfo.Item>) -> Unit) {
        onSelectedItemsChangeListener = listener
    }

    private fun changeSelections(selectionIds: List<String>) {
        // Copied before clearing because selectionIds is changed in place; without the copy the
        // view model would be handed the new selection as the old one.
        val oldValue = componentInfo.selectionIds.toList()
        // An unchanged list returns before any refresh, so the view model and listener hear
        // nothing.
        if (oldValue == selectionIds) return
        componentInfo.selectionIds.clear()
        componentInfo.selectionIds.addAll(selectionIds)
        // Every group adapter is refreshed, since a newly chosen item and a dropped one can sit in
        // different groups.
        items.forEach { it.notifyDataSetChanged() }
        selectedAdapter.notifyDataSetChanged()
        viewModel.onComponentValueChanged(componentInfo, oldValue)
        onSelectedItemsChangeListener?.invoke(selectedItems())
    }

    private fun selectedItems(): List<SelectComponentInfo.Item> {
        // Ids are looked up across all groups; an id with no matching item is dropped, and where
        // two items share an id the last one wins.
        val all = componentInfo.itemGroups.flatMap { it.items }.associateBy { it.id }
        return componentInfo.selectionIds.mapNotNull { all[it] }
    }

    private fun textView(context: Context, appearance: TextAppearance) = TextView(context).apply {
        setTextColor(appearance.color)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, appearance.size)
        textAlignment = appearance.align.viewTextAlign
        setTypeface(null, appearance.weight.viewStyle)
    }

    /** The chosen items, or the placeholder while nothing is chosen. */
    private inner class SelectedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Never fewer than one row, so the placeholder still has a row to show in when nothing is
         * chosen.
         */
        override fun getItemCount(): Int = selectedItems().size.coerceAtLeast(1)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(textView(parent.context, componentInfo.appearance.text)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val textView = holder.itemView as TextView
            val selected = selectedItems()
            if (selected.isEmpty()) {
                // With nothing chosen the single row shows the placeholder in the placeholder
                // color.
                textView.text = componentInfo.placeholder
                textView.setTextColor(componentInfo.appearance.placeholderTextColor)
            } else {
                textView.text = selected[position].name
                textView.setTextColor(componentInfo.appearance.text.color)
            }
        }
    }

    /**
     * The choices of one group; a tap selects an item or, when chosen already, toggles it. In
     * sections the group's name leads its choices.
     */
    open inner class ItemsAdapter(val group: SelectComponentInfo.ItemGroup) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /** The text of a row above the choices, or null for none. */
        protected open val lead: String?
            get() = group.name.takeIf { componentInfo.groupStyle == SelectComponentInfo.GroupStyle.Section && it.isNotEmpty() }

        /**
         * One row when there is a lead, none otherwise; lead is read again each time, so its
         * conditions are checked live.
         */
        private val leadCount: Int
            get() = if (lead == null) 0 else 1

        /**
         * A Section group named "A" with 4 items has 5 rows, and row 3 shows the group's third
         * item, index 2.
         */
        override fun getItemCount(): Int = leadCount + group.items.size

        /**
         * Only position 0 can be the lead row, and only when there is a lead.
         */
        override fun getItemViewType(position: Int): Int = if (position < leadCount) LEAD_VIEW_TYPE else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == LEAD_VIEW_TYPE) object : RecyclerView.ViewHolder(leadView(parent)) {} else ItemHolder(parent.context)

        /** The lead row's view; its text is set on bind. */
        protected open fun leadView(parent: ViewGroup): TextView =
            textView(parent.context, componentInfo.appearance.bottomSheet.groupLabel)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Positions are shifted back by leadCount so item indexes start at 0 after the lead
            // row.
            if (holder is ItemHolder) holder.bind(group.items[position - leadCount]) else (holder.itemView as TextView).text = lead
        }
    }

    /**
     * Every choice row's holder builds its own vertical layout of name and description in code.
     */
    inner class ItemHolder(context: Context) : RecyclerView.ViewHolder(LinearLayout(context)) {
        private val sheet = componentInfo.appearance.bottomSheet
        private val nameView: TextView = textView(context, sheet.itemName)
        private val description: TextView = textView(context, sheet.itemDescription)
        @JvmField
        var isSelected: Boolean = false

        /** The item shown. */
        lateinit var mName: SelectComponentInfo.Item

        init {
            // 12 dp of padding on every side, e.g. 24 px at density 2.
            val padding = (12 * context.resources.displayMetrics.density).toInt()
            (itemView as LinearLayout).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, padding)
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                addView(nameView)
                addView(description)
                // The click listener gets this holder, whose mName and isSelected describe the row
                // as last bound.
                setOnClickListener(SelectItemClickListener(this@ItemHolder, this@InputSelectComponentItem))
            }
        }

        fun bind(item: SelectComponentInfo.Item) {
            mName = item
            // Recomputed on each bind, because holders are recycled between items and the
            // selection changes.
            isSelected = item.id in componentInfo.selectionIds
            nameView.text = item.name
            description.text = item.description
            // An empty description is removed from the layout rather than left as a blank line.
            description.visibility = if (item.description.isEmpty()) View.GONE else View.VISIBLE
            // Chosen rows get the selected color at alpha 0x33, 51 of 255 or about a fifth opaque;
            // others get the sheet's background, overwriting whatever a recycled holder showed.
            itemView.setBackgroundColor(if (isSelected) ColorUtils.setAlphaComponent(sheet.selectedColor, 0x33) else sheet.backgroundColor)
        }
    }

    private companion object {
        const val TITLE_TAG = "form2_select_title"
        const val ERROR_TAG = "form2_select_error"
        /**
         * Differs from the item view type 0, so lead rows and choice rows get separate holders.
         */
        const val LEAD_VIEW_TYPE = 1
    }
}
