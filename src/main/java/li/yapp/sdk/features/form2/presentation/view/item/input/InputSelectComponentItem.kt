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
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
    val viewModel: Form2ViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BaseInputComponentItem<ItemForm2SelectorComponentBinding>(componentInfo) {

    var binding: ItemForm2SelectorComponentBinding? = null
        private set

    /** One adapter per item group, in the order of the groups. */
    val items: ArrayList<ItemsAdapter> = arrayListOf()

    /** Actions for the bottom sheet while it shows this item's choices. */
    val bottomSheetActionChannel: Channel<Form2ViewModel.BottomSheet.Action>? = Channel(Channel.CONFLATED)

    override val hasKeyboardInput = false

    private var onSelectedItemsChangeListener: ((List<SelectComponentInfo.Item>) -> Unit)? = null
    private var errorMessages: LiveData<List<String>>? = null
    private var errorObserver: Observer<List<String>>? = null
    private var errorText: TextView? = null
    private val selectedAdapter = SelectedAdapter()

    override fun getLayout(): Int = R.layout.item_form2_selector_component

    override fun bind(viewBinding: ItemForm2SelectorComponentBinding) {
        release()
        binding = viewBinding
        val info = componentInfo
        val appearance = info.appearance
        val context = viewBinding.root.context
        val root = viewBinding.root as LinearLayout

        // Inside a floating label layout the label is already shown above the choices.
        if (root.parent !is FloatingLabelLayout && info.name.isNotEmpty() && root.findViewWithTag<View>(TITLE_TAG) == null) {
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
            isEnabled = !info.readonly
            isFocusable = !info.readonly
            isFocusableInTouchMode = !info.readonly
            setOnTouchListener { view, event ->
                if (event.action == android.view.MotionEvent.ACTION_DOWN && !info.readonly) view.requestFocus()
                false
            }
            setOnFocusChangeListener { view, hasFocus -> onFocusChanged(view, hasFocus) }
        }

        items.clear()
        items.addAll(info.itemGroups.map { ItemsAdapter(it) })
        selectedAdapter.notifyDataSetChanged()

        errorText = root.findViewWithTag(ERROR_TAG) ?: textView(context, appearance.error.text).also {
            it.tag = ERROR_TAG
            root.addView(it)
        }
        val observer = Observer<List<String>> { messages ->
            errorText?.text = appearance.error.decorateErrorMessages(context, messages)
            viewBinding.selectedItems.setBackgroundShape(
                if (messages.isEmpty()) appearance.background else appearance.error.background
            )
        }
        errorObserver = observer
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
        binding?.selectedItems?.onFocusChangeListener = null
        binding = null
    }

    /** Opens the choices while focused; closes them and checks the choice when focus leaves. */
    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(view.windowToken, 0)
            val (groupLabels, adapters) = bottomSheetAdapters()
            viewModel.showBottomSheet(
                groupLabels,
                adapters,
                componentInfo.multipleSelection,
                componentInfo.appearance.bottomSheet,
                null,
                bottomSheetActionChannel
            )
        } else {
            viewModel.hideBottomSheet()
            viewModel.onComponentLostFocus(componentInfo)
        }
    }

    /** Tabbed groups get one page each; otherwise all groups are joined, with headers for sections. */
    protected open fun bottomSheetAdapters(): Pair<List<String>, List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>> =
        when (componentInfo.groupStyle) {
            SelectComponentInfo.GroupStyle.Tab -> componentInfo.itemGroups.map { it.name } to items.toList()
            SelectComponentInfo.GroupStyle.Section -> emptyList<String>() to listOf(
                ConcatAdapter(items.flatMap { listOf(HeaderAdapter(it.group.name), it) })
            )
            SelectComponentInfo.GroupStyle.Flat -> emptyList<String>() to listOf(ConcatAdapter(items.toList()))
        }

    fun selectItem(id: String) {
        val info = componentInfo
        if (id in info.selectionIds) return
        if (info.multipleSelection) {
            if (info.maxSelection > 0 && info.selectionIds.size >= info.maxSelection) {
                val message = binding?.root?.context?.getString(R.string.form2_validation_error_message_select_max) ?: ""
                lifecycleOwner.lifecycleScope.launch {
                    bottomSheetActionChannel?.send(Form2ViewModel.BottomSheet.Action.Collapse(message))
                }
                return
            }
            changeSelections(info.selectionIds + id)
        } else {
            changeSelections(listOf(id))
            // A single choice is done once made, so the sheet closes with the focus.
            binding?.selectedItems?.clearFocus()
        }
    }

    fun toggleItem(id: String) {
        if (id in componentInfo.selectionIds) {
            changeSelections(componentInfo.selectionIds - id)
        } else {
            selectItem(id)
        }
    }

    /** Replaces the choice, e.g. with the prefecture of a looked-up address. */
    fun updateSelections(selectionIds: List<String>) {
        changeSelections(if (componentInfo.multipleSelection) selectionIds else selectionIds.take(1))
    }

    fun setOnSelectedItemsChangeListener(listener: (List<SelectComponentInfo.Item>) -> Unit) {
        onSelectedItemsChangeListener = listener
    }

    private fun changeSelections(selectionIds: List<String>) {
        val oldValue = componentInfo.selectionIds.toList()
        if (oldValue == selectionIds) return
        componentInfo.selectionIds.clear()
        componentInfo.selectionIds.addAll(selectionIds)
        items.forEach { it.notifyDataSetChanged() }
        selectedAdapter.notifyDataSetChanged()
        viewModel.onComponentValueChanged(componentInfo, oldValue)
        onSelectedItemsChangeListener?.invoke(selectedItems())
    }

    private fun selectedItems(): List<SelectComponentInfo.Item> {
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
        override fun getItemCount(): Int = selectedItems().size.coerceAtLeast(1)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(textView(parent.context, componentInfo.appearance.text)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val textView = holder.itemView as TextView
            val selected = selectedItems()
            if (selected.isEmpty()) {
                textView.text = componentInfo.placeholder
                textView.setTextColor(componentInfo.appearance.placeholderTextColor)
            } else {
                textView.text = selected[position].name
                textView.setTextColor(componentInfo.appearance.text.color)
            }
        }
    }

    private inner class HeaderAdapter(private val name: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = if (name.isEmpty()) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(textView(parent.context, componentInfo.appearance.bottomSheet.groupLabel)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = name
        }
    }

    /** The choices of one group; a tap selects an item or, when chosen already, toggles it. */
    open inner class ItemsAdapter(val group: SelectComponentInfo.ItemGroup) : RecyclerView.Adapter<ItemHolder>() {
        override fun getItemCount(): Int = group.items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder = ItemHolder(parent.context)

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            holder.bind(group.items[position])
        }
    }

    inner class ItemHolder(context: Context) : RecyclerView.ViewHolder(LinearLayout(context)) {
        private val sheet = componentInfo.appearance.bottomSheet
        val mName: TextView = textView(context, sheet.itemName)
        private val description: TextView = textView(context, sheet.itemDescription)
        var isSelected: Boolean = false
            private set
        private var boundId: String = ""

        init {
            val padding = (12 * context.resources.displayMetrics.density).toInt()
            (itemView as LinearLayout).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, padding)
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                addView(mName)
                addView(description)
                setOnClickListener { if (this@ItemHolder.isSelected) toggleItem(boundId) else selectItem(boundId) }
            }
        }

        fun bind(item: SelectComponentInfo.Item) {
            boundId = item.id
            isSelected = item.id in componentInfo.selectionIds
            mName.text = item.name
            description.text = item.description
            description.visibility = if (item.description.isEmpty()) View.GONE else View.VISIBLE
            itemView.setBackgroundColor(if (isSelected) ColorUtils.setAlphaComponent(sheet.selectedColor, 0x33) else sheet.backgroundColor)
        }
    }

    private companion object {
        const val TITLE_TAG = "form2_select_title"
        const val ERROR_TAG = "form2_select_error"
    }
}
