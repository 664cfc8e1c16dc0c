/*
 * Renders a date-input form component as one row of year, month and day edit texts per field. The
 * first field fills the root binding, and each later field fills a child of subComponents, reusing
 * existing children and removing any surplus. Every row gets text watchers that cap the month,
 * report changes to the view model and move focus forward. It also gets a window-wide focus
 * listener that handles label selection, edit visibility, the keyboard accessory and focus-loss
 * reporting. One keyboard accessory is shared by all rows and acts on whichever row
 * `focusedBinding` names; `bind` must run before `requestFocus` or `unbind` have anything to act
 * on.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2InputDateComponentBinding
import li.yapp.sdk.databinding.ItemForm2InputDateComponentKeyboardAccessoryBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.presentation.extension.decorateErrorMessages
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

import com.xwray.groupie.databinding.GroupieViewHolder

/**
 * The view model receives value changes, focus loss and accessory show or hide requests, and
 * lifecycleOwner scopes every error observer created in bind.
 */
internal class InputDateComponentItem(
    public override val componentInfo: InputDateComponentInfo,
    private val viewModel: Form2ViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : BaseInputComponentItem<ItemForm2InputDateComponentBinding>(componentInfo) {
    override fun getLayout(): Int = R.layout.item_form2_input_date_component

    /**
     * Set by bind and cleared by unbind, so requestFocus does nothing while the item is not bound.
     */
    private var currentBinding: ItemForm2InputDateComponentBinding? = null

    /**
     * Recreated on each bind; its buttons read focusedBinding when clicked, not when created.
     */
    private var keyboardAccessoryBinding: ItemForm2InputDateComponentKeyboardAccessoryBinding? = null

    /**
     * Points at the row whose edit container holds focus, set and cleared by the focus listeners
     * in bindField.
     */
    @JvmField var focusedBinding: ItemForm2InputDateComponentBinding? = null

    override fun bind(viewBinding: ItemForm2InputDateComponentBinding) {
        val context = viewBinding.root.context
        val inflater = LayoutInflater.from(context)
        currentBinding = viewBinding
        val info = componentInfo
        // With an empty field list nothing is bound into the root; isLastField is true here only
        // when this is the sole field.
        info.fields.firstOrNull()?.let {
            bindField(
                binding = viewBinding,
                field = it,
                appearance = info.appearance,
                isLastField = info.fields.size == 1,
            )
        }

        if (info.fields.size >= 2) {
            // Sub rows copy the appearance but take a top margin from resources and a zero bottom
            // margin.
            val subComponentAppearance = info.appearance.copy(
                marginAppearance = MarginAppearance(
                    top = context.resources.getDimensionPixelSize(R.dimen.form2_input_date_field_vertical_margin),
                    bottom = 0,
                ),
            )
            // Every field after the first is shown in its own sub component view
            info.fields.drop(1).forEachIndexed { index, field ->
                val subComponentViewBinding = if (index < viewBinding.subComponents.childCount) {
                    DataBindingUtil.bind<ItemForm2InputDateComponentBinding>(
                        viewBinding.subComponents.getChildAt(index),
                    )
                } else {
                    DataBindingUtil.inflate<ItemForm2InputDateComponentBinding>(
                        inflater,
                        R.layout.item_form2_input_date_component,
                        viewBinding.subComponents,
                        true,
                        null,
                    )
                }
                subComponentViewBinding?.let {
                    // The last sub row has index size - 2, e.g. index 1 when there are 3 fields.
                    bindField(
                        binding = it,
                        field = field,
                        appearance = subComponentAppearance,
                        isLastField = index == info.fields.size - 2,
                    )
                }
            }
            // Every removal uses the same position, because each removal shifts the next surplus
            // child into it; with 3 fields and 5 children, i runs 2 to 4 and three views go,
            // leaving 2.
            for (i in info.fields.size - 1 until viewBinding.subComponents.childCount) {
                viewBinding.subComponents.removeViewAt(info.fields.size - 1)
            }
        } else {
            // With zero or one field there are no sub rows, so all children go.
            viewBinding.subComponents.removeAllViews()
        }

        // Inflated without a parent; the view model decides where it is shown.
        keyboardAccessoryBinding = ItemForm2InputDateComponentKeyboardAccessoryBinding
            .inflate(LayoutInflater.from(context))
            .apply {
                btnSelectYear.setOnClickListener { focusedBinding?.editYear?.requestFocus() }
                btnSelectMonth.setOnClickListener { focusedBinding?.editMonth?.requestFocus() }
                btnSelectDay.setOnClickListener { focusedBinding?.editDay?.requestFocus() }
            }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemForm2InputDateComponentBinding>) {
        // Detaches the error observers stored on the root and each sub row and clears the tags, so
        // a reused view no longer receives this item's errors.
        currentBinding?.let { binding ->
            (listOf<View>(binding.root) + binding.subComponents.children)
                .forEach { childrenView ->
                    (childrenView.getTag(R.id.form2ErrorMessagesLiveData) as? LiveData<*>)
                        ?.removeObservers(lifecycleOwner)
                    childrenView.setTag(R.id.form2ErrorMessagesLiveData, null)
                }
        }
        currentBinding = null
        super.unbind(viewHolder)
    }

    override fun requestFocus() {
        // Only the first field is considered; its first present part in year, month, day order
        // takes focus, and a field with none of them does nothing.
        componentInfo.fields.firstOrNull()?.inputType?.let {
            if (it.contains(InputDateComponentInfo.InputType.Year)) {
                currentBinding?.editYear
            } else if (it.contains(InputDateComponentInfo.InputType.Month)) {
                currentBinding?.editMonth
            } else if (it.contains(InputDateComponentInfo.InputType.Day)) {
                currentBinding?.editDay
            } else {
                null
            }?.requestFocus()
        }
    }

    /**
     * textBackup and ignoreText are captured per watcher, so each edit text keeps its own undo
     * snapshot and overflow flag.
     */
    private fun setupEditText(
        editText: EditText,
        binding: ItemForm2InputDateComponentBinding,
        field: InputDateComponentInfo.Field,
        maxDigit: Int,
        nextEditText: EditText?,
        maxValue: Int?,
    ) {
        var textBackup = ""
        var ignoreText = false
        (editText.getTag(R.id.form2DateEditTextWatcher) as? TextWatcher)?.let {
            editText.removeTextChangedListener(it)
        }
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                textBackup = s.toString()
                ignoreText = false
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty or non-numeric text throws and is ignored, so the cap applies only to
                // parseable values; typing 3 after 1 in the month gives 13 > 12 and sets
                // ignoreText.
                if (maxValue != null) {
                    try {
                        val value = s.toString().toInt()
                        if (value > maxValue) {
                            ignoreText = true
                        }
                    } catch (_: NumberFormatException) {
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // A value above maxValue is reverted to the text before the change
                    if (ignoreText) {
                        editText.setText(textBackup)
                    } else {
                        viewModel.onComponentValueChanged(field, Unit)
                    }
                    // Move on once no further digit can make a valid value
                    if (nextEditText != null && editText.hasFocus()) {
                        // Month trace with maxValue 12: "1" gives "11" and waits, "3" gives "13" >
                        // 12 and advances, and any 2-digit entry advances by length. Day has no
                        // maxValue, so it advances only at 2 digits, and year only at 4.
                        if (ignoreText || s.length >= maxDigit) {
                            nextEditText.requestFocus()
                        } else if (maxValue != null && s.isNotEmpty() && "1$s".toInt() > maxValue) {
                            nextEditText.requestFocus()
                        }
                    }
                }
                // Runs for every change, so the label stays collapsed while any part of the field
                // has a value.
                binding.floatingLabelLayout.setLockCollapsed(field.hasAnyValue())
            }
        }
        editText.addTextChangedListener(textWatcher)
        editText.setTag(R.id.form2DateEditTextWatcher, textWatcher)

        // Centers the text by padding the start by half the space left next to maxDigit wide digits
        if (!editText.isLaidOut || editText.isLayoutRequested) {
            editText.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    v?.removeOnLayoutChangeListener(this)
                    val textBound = Rect()
                    editText.paint.getTextBounds("8".repeat(maxDigit), 0, maxDigit, textBound)
                    editText.setPadding(
                        (editText.width - textBound.width()) / 2,
                        editText.paddingTop,
                        editText.paddingRight,
                        editText.paddingBottom,
                    )
                }
            })
        } else {
            val bound = Rect()
            editText.paint.getTextBounds("8".repeat(maxDigit), 0, maxDigit, bound)
            editText.setPadding(
                (editText.width - bound.width()) / 2,
                editText.paddingTop,
                editText.paddingRight,
                editText.paddingBottom,
            )
        }
    }

    private fun bindField(
        binding: ItemForm2InputDateComponentBinding,
        field: InputDateComponentInfo.Field,
        appearance: InputDateComponentInfo.Appearance,
        isLastField: Boolean,
    ) {
        val context = binding.root.context
        // executePendingBindings applies these flags and the field at once, so the visibility
        // checks below see the updated views.
        binding.showYear = field.inputType.contains(InputDateComponentInfo.InputType.Year)
        binding.showMonth = field.inputType.contains(InputDateComponentInfo.InputType.Month)
        binding.showDay = field.inputType.contains(InputDateComponentInfo.InputType.Day)
        binding.fieldInfo = field
        binding.appearance = appearance
        binding.executePendingBindings()

        if (field.readonly) {
            // A readonly field shows the readonly notice styled through the error appearance.
            binding.infoMessage.text = appearance.error.decorateErrorMessages(
                context,
                listOf(context.getString(R.string.form2_info_message_readonly)),
            )
        }

        // A field with a value keeps its label collapsed; an empty one is unlocked and expanded.
        if (field.hasAnyValue()) {
            binding.floatingLabelLayout.setLockCollapsed(true)
        } else {
            binding.floatingLabelLayout.setLockCollapsed(false)
            binding.floatingLabelLayout.expand(false)
        }

        // Focus chains year to month to day; only the month is capped, at 12, and day has no next
        // edit text.
        setupEditText(
            editText = binding.editYear,
            binding = binding,
            field = field,
            maxDigit = 4,
            nextEditText = binding.editMonth,
            maxValue = null,
        )
        setupEditText(
            editText = binding.editMonth,
            binding = binding,
            field = field,
            maxDigit = 2,
            nextEditText = binding.editDay,
            maxValue = 12,
        )
        setupEditText(
            editText = binding.editDay,
            binding = binding,
            field = field,
            maxDigit = 2,
            nextEditText = null,
            maxValue = null,
        )
        // The Done action goes only on the last visible part of the last row, and only when no
        // later input component follows.
        if (isLastField && !hasNextInputComponent) {
            (if (binding.showDay) {
                binding.editDay
            } else if (binding.showMonth) {
                binding.editMonth
            } else {
                binding.editYear
            }).imeOptions = EditorInfo.IME_ACTION_DONE
        }

        // This is the item's own readonly flag, not field.readonly; a tap on the label focuses the
        // edit container.
        if (!readonly) {
            binding.floatingLabelLayout.setOnClickListener {
                binding.editContainer.requestFocus()
            }
        }

        // The edit texts stay invisible until the field has a value or the row gains focus.
        binding.editContainer.alpha = if (field.hasAnyValue()) 1f else 0f

        // The tree observer reports focus changes across the whole window, so this listener runs
        // for every row and must filter by its own container.
        val onGlobalFocusChangeListener = object : ViewTreeObserver.OnGlobalFocusChangeListener {
            override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
                // The container was rebound with another listener, so this one is stale
                val listener = binding.editContainer.getTag(R.id.form2DateEditContainerOnGlobalFocusChangeListener)
                if (listener != this) {
                    binding.editContainer.viewTreeObserver.removeOnGlobalFocusChangeListener(this)
                    return
                }
                // Focus is inside this row only when the focused view's direct parent is the edit
                // container.
                val hasFocus = newFocus?.parent == binding.editContainer
                if (hasFocus) {
                    // These steps run only when focus enters from outside the row, not when it
                    // moves between parts of the row.
                    if (oldFocus?.parent != binding.editContainer) {
                        binding.floatingLabelLayout.isSelected = true
                        binding.editContainer.alpha = 1f

                        keyboardAccessoryBinding?.let {
                            viewModel.run {
                                // The accessory is useful only when a field has at least two parts
                                // to switch between.
                                if (field.inputType.size >= 2) {
                                    showKeyboardAccessoryView(it.root)
                                } else {
                                    hideKeyboardAccessoryView(it.root)
                                }
                            }
                        }

                        // For an empty field, focus landing on any other view in the row, such as
                        // a later part, is redirected to the first visible edit text. The redirect
                        // is posted, so it runs after the current focus change finishes.
                        if (!field.hasAnyValue()) {
                            binding.editContainer
                                .children
                                .filterIsInstance<EditText>()
                                .firstOrNull { it.isVisible }?.let { firstVisibleEditText ->
                                    if (newFocus != firstVisibleEditText) {
                                        firstVisibleEditText.post {
                                            firstVisibleEditText.requestFocus()
                                        }
                                    }
                                }
                        }
                    }
                    // Updated on every focus move within the row, so the accessory buttons and
                    // focusTargetState follow the focused part.
                    focusedBinding = binding
                    onElementFocused(field, binding, newFocus)
                } else if (binding.floatingLabelLayout.isSelected) {
                    // Another row may already have claimed focusedBinding; the check stops this
                    // row from clearing it or hiding the accessory that row just showed.
                    if (focusedBinding == binding) {
                        focusedBinding = null
                        keyboardAccessoryBinding?.let {
                            viewModel.hideKeyboardAccessoryView(it.root)
                        }
                    }
                    binding.floatingLabelLayout.isSelected = false
                    binding.editContainer.alpha = if (!field.hasAnyValue()) 0f else 1f
                    viewModel.onComponentLostFocus(field)
                }
            }
        }
        binding.editContainer.viewTreeObserver.addOnGlobalFocusChangeListener(onGlobalFocusChangeListener)
        binding.editContainer.setTag(
            R.id.form2DateEditContainerOnGlobalFocusChangeListener,
            onGlobalFocusChangeListener,
        )

        // The observer is tied to lifecycleOwner, and the LiveData is kept on the root tag so
        // unbind can remove it.
        viewModel
            .errorMessageForComponent(field)
            .also { errorLiveData ->
                errorLiveData.observe(lifecycleOwner) { errorMessages ->
                    binding.errorMessage.text = appearance.error.decorateErrorMessages(context, errorMessages)
                }
                binding.root.setTag(R.id.form2ErrorMessagesLiveData, errorLiveData)
            }
    }

    private fun onElementFocused(
        field: InputDateComponentInfo.Field,
        targetBinding: ItemForm2InputDateComponentBinding,
        view: View?,
    ) {
        // View clicks that are not one of the three parts, such as the container itself, leave
        // focusTargetState null.
        field.focusTargetState = when (view) {
            targetBinding.editYear -> InputDateComponentInfo.Field.Key.YEAR
            targetBinding.editMonth -> InputDateComponentInfo.Field.Key.MONTH
            targetBinding.editDay -> InputDateComponentInfo.Field.Key.DAY
            else -> null
        }
        // Buttons appear only for parts the field has, and only the button for the focused part is
        // selected.
        keyboardAccessoryBinding?.run {
            btnSelectYear?.run {
                visibility = if (field.inputType.contains(InputDateComponentInfo.InputType.Year)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                isSelected = view == targetBinding.editYear
            }
            btnSelectMonth?.run {
                visibility = if (field.inputType.contains(InputDateComponentInfo.InputType.Month)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                isSelected = view == targetBinding.editMonth
            }
            btnSelectDay?.run {
                visibility = if (field.inputType.contains(InputDateComponentInfo.InputType.Day)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                isSelected = view == targetBinding.editDay
            }
        }
    }
}
