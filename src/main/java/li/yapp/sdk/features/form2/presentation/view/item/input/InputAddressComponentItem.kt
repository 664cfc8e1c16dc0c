/*
 * Composite address input that builds zip code, prefecture, city and up to three extra address
 * rows from child items, inflating each child binding by hand and binding it directly rather than
 * through the list adapter. Edits to the zip code set a flag; when the zip code loses focus with
 * the flag set, a coroutine in this item's own main-thread scope runs an auto-fill lookup and
 * hands the result to applyAddress, which fills the child rows and moves focus on. Focus chaining
 * depends on each child's hasNextInputComponent, which is set before that child is bound. Only the
 * job's children are cancelled, on detach and on unbind.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.xwray.groupie.databinding.GroupieViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.form2.inputs.AddressAutoFillCoroutine
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2InputAddressComponentBinding
import li.yapp.sdk.databinding.ItemForm2InputTextComponentBinding
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.LineAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.PaddingAppearance
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout
import li.yapp.sdk.features.form2.presentation.view.util.binding.setBackgroundShape
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import kotlin.coroutines.CoroutineContext

class InputAddressComponentItem(
    componentInfo: InputAddressComponentInfo,
    internal val viewModel: Form2ViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val container: ViewGroup?
) : BaseInputComponentItem<ItemForm2InputAddressComponentBinding>(componentInfo), CoroutineScope {

    /**
     * Set by the zip code value listener and cleared when a lookup is launched, so losing focus
     * without an edit starts no lookup.
     */
    private var valueChanged: Boolean = false

    private val addressInfo = componentInfo

    /**
     * Assigned at the start of bind, before createTextItem reads it to append the optional rows to
     * the root.
     */
    internal var binding: ItemForm2InputAddressComponentBinding? = null

    /**
     * Child items are recreated on every bind, so applyAddress always writes into the rows of the
     * current binding.
     */
    private var zipCodeItem: InputTextComponentItem? = null

    private var prefectureItem: InputSelectComponentItem? = null

    private var cityItem: InputTextComponentItem? = null

    private var address1Item: InputTextComponentItem? = null

    private var address2Item: InputTextComponentItem? = null

    private var address3Item: InputTextComponentItem? = null

    /**
     * The job itself is never cancelled, only its children, so the scope stays usable across
     * rebinds.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    /**
     * Builds the address sub-fields in order: zip code, prefecture, city, then optional address1
     * to address3. Each child item is bound straight to a freshly inflated binding, and views left
     * from an earlier bind are removed from the container first.
     */
    override fun bind(viewBinding: ItemForm2InputAddressComponentBinding) {
        binding = viewBinding
        // standardField holds the zip code, prefecture and city rows from the previous bind. The
        // optional rows sit directly in the root and are found by their text-item binding type;
        // indices are collected from last to first before removing, so removals do not shift the
        // positions still to be read.
        viewBinding.standardField.removeAllViews()
        (viewBinding.root as? LinearLayout)?.let { root ->
            (root.childCount - 1 downTo 0).map(root::getChildAt)
                .filter { DataBindingUtil.getBinding<ViewDataBinding>(it) is ItemForm2InputTextComponentBinding }
                .forEach(root::removeView)
        }
        viewBinding.appearance = addressInfo.appearance
        val context = viewBinding.root.context
        val inflater = LayoutInflater.from(context)
        // Used only as the left margin of the prefecture and city rows, which follow the zip code
        // inside standardField.
        val marginPx = context.resources.getDimensionPixelSize(R.dimen.form2_input_address_field_horizontal_margin)
        val commonLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1f
        )
        // Captured so the prefecture selector can later copy the zip code edit text's height.
        var zipCodeEditText: EditText? = null
        zipCodeItem =
            InputTextComponentItem(
                addressInfo.zipCodeFieldInfo,
                viewModel,
                lifecycleOwner,
                container
            ).also {
                val zipCodeBinding = ItemForm2InputTextComponentBinding.inflate(inflater)
                viewBinding.standardField.addView(
                    zipCodeBinding.root,
                    commonLayoutParams
                )

                // 郵便番号欄の後には常に都道府県欄が続く
                it.hasNextInputComponent = true

                // hasNextInputComponent is set above before binding, so the value is in place when
                // the child's bind runs.
                it.bind(zipCodeBinding)
                zipCodeEditText = zipCodeBinding.textInputLayout.editText
            }

        val marginLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1f
        ).apply {
            leftMargin = marginPx
        }

        // Used as top padding for both the selected-items text and the placeholder, so the two
        // line up under the floating label.
        val prefectureBottomMarginPx =
            context.resources.getDimensionPixelSize(R.dimen.form2_input_text_name_bottom_margin)

        // The copied info blanks the selector's own placeholder, margin, padding and background.
        // The FloatingLabelLayout wrapper built below draws these instead, from the original
        // prefecture info.
        prefectureItem =
            InputSelectComponentItem(
                componentInfo = addressInfo.prefectureFieldInfo.copy(
                    // プレースホルダーは別のTextViewで表示する
                    placeholder = "",
                    appearance = addressInfo.prefectureFieldInfo.appearance.copy(
                        // セレクター自身のmarginは0にしてselectedItemsやselectedItems以外のViewのmarginは別途指定する
                        margin = MarginAppearance(0, 0),
                        elementPadding = PaddingAppearance(
                            left = 0,
                            top = 0,
                            right = 0,
                            bottom = 0
                        ),
                        background = BackgroundShapeAppearance(
                            color = 0,
                            cornerRadius = BackgroundShapeAppearance.CornerRadius.Pixel(0),
                            strokeLineStyle = LineAppearance(0, 0),
                            rippleColor = LineAppearance(0, 0)
                        )
                    )
                ),
                viewModel = viewModel,
                lifecycleOwner = lifecycleOwner
            ).also {
                val selectorBinding = ItemForm2SelectorComponentBinding.inflate(inflater)
                val selectorContainer =
                    FloatingLabelLayout(context).apply {
                        // The wrapper uses the prefecture background; its alternative shape takes
                        // the zip code field's tint shape but the prefecture's corners and corner
                        // radius.
                        setBackgroundShape(
                            appearance = addressInfo.prefectureFieldInfo.appearance.background,
                            alternativeShapeAppearance = addressInfo.zipCodeFieldInfo.appearance.backgroundTintShape.copy(
                                corners = addressInfo.prefectureFieldInfo.appearance.background.corners,
                                cornerRadius = addressInfo.prefectureFieldInfo.appearance.background.cornerRadius
                            )
                        )
                        val appearance = addressInfo.prefectureFieldInfo.appearance
                        setPadding(
                            appearance.elementPadding.left,
                            appearance.elementPadding.top,
                            appearance.elementPadding.right,
                            appearance.elementPadding.bottom
                        )
                        setLabel(addressInfo.prefectureFieldInfo.name)
                        // The label colour and collapsed size come from the zip code field's item
                        // title, and the expanded size from its text size, so both labels match.
                        addressInfo.zipCodeFieldInfo.appearance.also {
                            setLabelTextColor(it.itemTitle.color)
                            setCollapsedLabelTextSize(it.itemTitle.size)
                            setExpandLabelTextSize(it.text.size)
                        }
                    }

                selectorBinding.selectedItems.setPadding(
                    0,
                    prefectureBottomMarginPx,
                    0,
                    0
                )
                // The placeholder overlays the selector across the whole wrapper, on a single
                // line, styled from the prefecture's text appearance and placeholder colour.
                val placeholderTextView =
                    TextView(context).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                        setPadding(0, prefectureBottomMarginPx, 0, 0)
                        maxLines = 1
                        text = addressInfo.prefectureFieldInfo.placeholder
                        textAlignment = addressInfo.prefectureFieldInfo.appearance.text.align.viewTextAlign
                        setTextColor(addressInfo.prefectureFieldInfo.appearance.placeholderTextColor)
                        setTypeface(
                            null,
                            addressInfo.prefectureFieldInfo.appearance.text.weight.viewStyle
                        )
                        textSize = addressInfo.prefectureFieldInfo.appearance.text.size
                    }
                selectorContainer.addView(
                    selectorBinding.root
                )
                selectorContainer.addView(
                    placeholderTextView
                )
                // This listener fires on any focus change in the window. The placeholder is hidden
                // once either this address item or the wrapper lacks focus; after unbind, hasFocus
                // is false, so it always hides.
                selectorBinding.root.viewTreeObserver.addOnGlobalFocusChangeListener { _, _ ->
                    // フォーカスが都道府県欄から外れたらプレースホルダーを隠す
                    if (!hasFocus() || !selectorContainer.hasFocus()) {
                        placeholderTextView.visibility = View.GONE
                    }
                }
                // For example, clearing the last selection while the wrapper has focus unlocks the
                // label and shows the placeholder, while any selection keeps the label collapsed
                // and the placeholder hidden.
                it.setOnSelectedItemsChangeListener { selectedItems ->
                    val lockCollapsed =
                        selectedItems.isNotEmpty() // 選択されているアイテムがある => ラベルを折りたたまれた状態で固定
                    selectorContainer.setLockCollapsed(lockCollapsed)
                    placeholderTextView.visibility =
                        if (selectorContainer.hasFocus() && !lockCollapsed) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
                viewBinding.standardField.addView(selectorContainer, marginLayoutParams)

                // 都道府県欄の後には常に市区町村欄が続く
                it.hasNextInputComponent = true
                it.bind(selectorBinding)
                // This runs after the selector is inflated, so the zip code row's next focus can
                // point at the id of the selector's selectedItems view.
                zipCodeItem?.setNextFocus(selectorBinding.selectedItems.id)

                // 都道府県欄の高さを郵便番号欄の入力欄に合わせる
                zipCodeEditText?.let { editText ->
                    editText.viewTreeObserver.addOnGlobalLayoutListener {
                        // This runs on every layout pass of the zip code edit text, so the
                        // selector's minimum height keeps following that edit text's height.
                        selectorBinding.selectedItems.minimumHeight = editText.height
                    }
                }
            }

        cityItem =
            InputTextComponentItem(
                addressInfo.cityFieldInfo,
                viewModel,
                lifecycleOwner,
                container
            ).also {
                val inputTextComponentBinding = ItemForm2InputTextComponentBinding.inflate(inflater)
                viewBinding.standardField.addView(
                    inputTextComponentBinding.root,
                    marginLayoutParams
                )

                // address1がないときは住所欄の後に次のフィールドがあるか確認する
                it.hasNextInputComponent = addressInfo.address1FieldInfo != null || hasNextInputComponent

                it.bind(inputTextComponentBinding)
            }

        // Each optional row reports a following field if the next optional row exists; the last
        // row present inherits this address item's own hasNextInputComponent. For example, with
        // only address1 present and nothing after the address item, address1 gets false.
        address1Item =
            addressInfo.address1FieldInfo?.let {
                // address2がないときは住所欄の後に次のフィールドがあるか確認する
                createTextItem(it, inflater, addressInfo.address2FieldInfo != null || hasNextInputComponent)
            }
        address2Item =
            addressInfo.address2FieldInfo?.let {
                createTextItem(it, inflater, addressInfo.address3FieldInfo != null || hasNextInputComponent)
            }
        address3Item =
            addressInfo.address3FieldInfo?.let { createTextItem(it, inflater, hasNextInputComponent) }

        // 郵便番号の値が変わったことを記録する
        zipCodeItem?.setOnValueChangeListener { _, _ ->
            valueChanged = true
        }

        // 郵便番号欄からフォーカスが外れたら住所を引き、変更の記録をリセットする
        zipCodeItem?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && valueChanged) {
                // Only the zip code listeners touch this flag. A value change sets it, and losing
                // focus starts one lookup and clears it.
                launch { AddressAutoFillCoroutine(this@InputAddressComponentItem, addressInfo, ::applyAddress).autoFill() }
                // Launching on Dispatchers.Main queues the lookup, so the flag is already cleared
                // before the lookup body runs, and an edit made meanwhile sets it again for the
                // next focus loss.
                valueChanged = false
            }
        }
    }

    /**
     * Writes the looked-up parts into their fields, skipping empty ones so a lookup never clears
     * what was typed, then moves focus on from the last field written (the city by default).
     */
    private fun applyAddress(info: InputAddressComponentInfo) {
        // Focus moves on from the city unless a later row below receives a value.
        var focusItem = cityItem
        // An empty selection list from the lookup leaves the current prefecture choice untouched.
        if (info.prefectureFieldInfo.selectionIds.isNotEmpty()) {
            prefectureItem?.updateSelections(info.prefectureFieldInfo.selectionIds)
        }
        // The pairs are walked in row order, so focusItem ends on the last row actually written.
        // For example, a result with city and address1 values moves focus from address1; a pair
        // whose row is absent or whose value is empty is skipped.
        listOf(
            cityItem to info.cityFieldInfo,
            address1Item to info.address1FieldInfo,
            address2Item to info.address2FieldInfo,
            address3Item to info.address3FieldInfo,
        ).forEach { (item, field) ->
            val value = field?.value.orEmpty()
            if (item != null && value.isNotEmpty()) {
                item.updateText(value)
                focusItem = item
            }
        }
        // When requestNextFocus returns false, the chosen row takes focus itself instead.
        focusItem?.let { if (!it.requestNextFocus()) it.requestFocus() }
    }

    override fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder<ItemForm2InputAddressComponentBinding>) {
        super.onViewDetachedFromWindow(viewHolder)
        // Cancelling here and in unbind stops coroutines launched in this scope. Only the
        // children are cancelled, so later launches in the scope still run.
        job.cancelChildren()
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemForm2InputAddressComponentBinding>) {
        super.unbind(viewHolder)
        // super.unbind has already cleared rootView, so any later focus callbacks see hasFocus as
        // false.
        job.cancelChildren()
    }

    /**
     * Optional rows are appended to the root with default layout params, below standardField. If
     * the binding is null or its root is not a LinearLayout, the child is still bound but is not
     * shown. The type filter at the start of bind removes these rows again.
     */
    private fun createTextItem(
        componentInfo: InputTextComponentInfo,
        inflater: LayoutInflater,
        hasNextInputComponent: Boolean
    ) = InputTextComponentItem(
        componentInfo = componentInfo,
        viewModel = viewModel,
        lifecycleOwner = lifecycleOwner,
        container = container
    ).also {
        val inputTextComponentBinding = ItemForm2InputTextComponentBinding.inflate(inflater)
        (binding?.root as? LinearLayout)?.addView(inputTextComponentBinding.root)
        it.hasNextInputComponent = hasNextInputComponent
        it.bind(inputTextComponentBinding)
    }

    override fun getLayout(): Int = R.layout.item_form2_input_address_component
}
