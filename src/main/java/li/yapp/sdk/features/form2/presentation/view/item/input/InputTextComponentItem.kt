/*
 * A text field row in the form. bind styles a TextInputLayout and its EditText from the
 * component's appearance, then attaches a text watcher, a focus listener and observers for error
 * messages and scanned barcodes; release detaches all of them before the next bind and on unbind.
 * Typed text goes through the watcher into componentInfo.value, then to the view model's
 * validation and the optional value listener. updateText and scanned barcodes reuse that path
 * while a view is bound. The listeners and next-focus id are kept in fields so they outlast a
 * rebind.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.form2.inputs.TextErrorObserver
import com.google.android.material.textfield.TextInputLayout
import li.yapp.sdk.R
import li.yapp.sdk.core.util.inputfilter.ZipCodeInputFilter
import li.yapp.sdk.databinding.ItemForm2InputTextComponentBinding
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.presentation.extension.decorateErrorMessages
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * 文字入力欄
 *
 * 入力のたびに値を [componentInfo] に書き込み、[Form2ViewModel.onComponentValueChanged] で検証させ、フォーカスが外れたら
 * [Form2ViewModel.onComponentLostFocus] で検証させます。エラーは [Form2ViewModel.errorMessageForComponent] を見て出し、
 * 出し入れのときは [container] の中の配置を滑らかに動かします。バーコードの欄は読み取りボタンを出します。
 */
class InputTextComponentItem(
    override val componentInfo: InputTextComponentInfo,
    private val viewModel: Form2ViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val container: ViewGroup?
) : BaseInputComponentItem<ItemForm2InputTextComponentBinding>(componentInfo) {

    private var binding: ItemForm2InputTextComponentBinding? = null
    private var textWatcher: TextWatcher? = null
    private var errorMessages: LiveData<List<String>>? = null
    private var errorObserver: Observer<List<String>>? = null
    private var onValueChangeListener: ((oldValue: String, newValue: String) -> Unit)? = null
    private var focusChangeListener: ((view: View, hasFocus: Boolean) -> Unit)? = null
    /**
     * Held outside the binding so an id set while unbound is applied on the next bind; NO_ID means
     * no target.
     */
    private var nextFocusId: Int = View.NO_ID

    /** Puts a scanned barcode into the field when the scan was made for this field. */
    private val scannedBarcodeObserver = Observer<InputTextComponentInfo?> { scanned ->
        if (scanned === componentInfo && binding?.editText?.text?.toString() != componentInfo.value) {
            // The identity check limits this to a scan made for this item's own componentInfo, and
            // the text check skips rewriting a field that already shows the value.
            updateText(componentInfo.value)
        }
    }

    override fun getLayout(): Int = R.layout.item_form2_input_text_component

    override fun bind(viewBinding: ItemForm2InputTextComponentBinding) {
        // Clears the watcher and observers of an earlier bind first; otherwise a recycled EditText
        // would report to two items.
        release()
        binding = viewBinding
        val info = componentInfo
        val appearance = info.appearance
        val context = viewBinding.root.context
        viewBinding.setAppearance(appearance)

        with(viewBinding.textInputLayout) {
            hint = info.name
            // An empty placeholder becomes null, so no placeholder text is shown.
            placeholderText = info.placeholder.takeIf { it.isNotEmpty() }
            setPlaceholderTextColor(ColorStateList.valueOf(appearance.placeholderTextColor))
            defaultHintTextColor = ColorStateList.valueOf(appearance.itemTitle.color)
            boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_NONE
            // The camera icon appears only for an editable barcode field; every other field sets
            // no icon, so a recycled layout loses a previous one.
            if (info.inputType == InputTextComponentInfo.InputType.Barcode && !info.readonly) {
                endIconMode = TextInputLayout.END_ICON_CUSTOM
                setEndIconDrawable(android.R.drawable.ic_menu_camera)
                setEndIconOnClickListener {
                    viewModel.scanBarCode(info, info.availableBarcodeTypes)
                }
            } else {
                endIconMode = TextInputLayout.END_ICON_NONE
            }
        }
        (viewBinding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = appearance.margin.top
            it.bottomMargin = appearance.margin.bottom
        }
        // The row is first drawn as it is for an empty message list, before the LiveData delivers
        // any messages.
        TextErrorObserver(viewBinding, this, context).onChanged(emptyList())

        with(viewBinding.editText) {
            // Set before the watcher is attached below, so filling the field from info.value is
            // not taken as a change.
            setText(info.value)
            setTextColor(appearance.text.color)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, appearance.text.size)
            textAlignment = appearance.text.align.viewTextAlign
            setTypeface(null, appearance.text.weight.viewStyle)
            inputType = inputTypeOf(info.inputType)
            // Only ZipCode gets ZipCodeInputFilter; every other type clears the filters, so a
            // reused EditText keeps none from an earlier row.
            filters = if (info.inputType == InputTextComponentInfo.InputType.ZipCode) {
                arrayOf<InputFilter>(ZipCodeInputFilter())
            } else {
                emptyArray()
            }
            isEnabled = !info.readonly
            // The keyboard offers Next when another input follows, and Done otherwise.
            imeOptions = if (hasNextInputComponent) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE
            nextFocusForwardId = nextFocusId
            if (info.readonly) {
                // A read-only field shows the read-only notice in the error message spot.
                viewBinding.errorMessage.text = appearance.error.decorateErrorMessages(
                    context,
                    listOf(context.getString(R.string.form2_info_message_readonly)),
                )
            }
            setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) viewModel.onComponentLostFocus(info)
                // Losing focus triggers the view model's check before the optional listener is
                // told.
                focusChangeListener?.invoke(view, hasFocus)
            }
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val oldValue = info.value
                    val newValue = s?.toString().orEmpty()
                    // Unchanged text, e.g. setText with the value already stored, returns here and
                    // notifies no one.
                    if (oldValue == newValue) return
                    // The new value is stored before the view model is called, so its check sees
                    // the new value with the old one passed beside it.
                    info.value = newValue
                    viewModel.onComponentValueChanged(info, oldValue)
                    onValueChangeListener?.invoke(oldValue, newValue)
                }
            }.also { addTextChangedListener(it) }
        }

        val errorObserver = TextErrorObserver(viewBinding, this, context)
        val errorOrTransition = Observer<List<String>> { messages ->
            container?.let { TransitionManager.beginDelayedTransition(it, AutoTransition()) }
            // The transition is begun before the error views change, so the container animates the
            // layout shift; with no container the change simply happens.
            errorObserver.onChanged(messages)
        }
        this.errorObserver = errorOrTransition
        // The LiveData and observer are kept so release can remove exactly this observer.
        errorMessages = viewModel.errorMessageForComponent(info).also { it.observe(lifecycleOwner, errorOrTransition) }
        if (info.inputType == InputTextComponentInfo.InputType.Barcode) {
            // Only barcode fields listen for scans.
            viewModel.scannedBarcode.observe(lifecycleOwner, scannedBarcodeObserver)
        }
    }

    override fun unbind(viewHolder: com.xwray.groupie.databinding.GroupieViewHolder<ItemForm2InputTextComponentBinding>) {
        release()
        super.unbind(viewHolder)
    }

    /** Drops what an earlier bind attached, so a rebound view keeps no stale listener or observer. */
    private fun release() {
        // Nothing to detach from the view when no binding is held.
        binding?.editText?.let { editText ->
            textWatcher?.let { editText.removeTextChangedListener(it) }
            editText.onFocusChangeListener = null
        }
        errorObserver?.let { errorMessages?.removeObserver(it) }
        // Removed unconditionally; LiveData ignores removal of an observer it does not hold, so
        // fields that never observed are fine.
        viewModel.scannedBarcode.removeObserver(scannedBarcodeObserver)
        textWatcher = null
        errorObserver = null
        errorMessages = null
        binding = null
    }

    fun setOnValueChangeListener(listener: (oldValue: String, newValue: String) -> Unit) {
        onValueChangeListener = listener
    }

    fun setOnFocusChangeListener(listener: (view: View, hasFocus: Boolean) -> Unit) {
        focusChangeListener = listener
    }

    /** The view that the keyboard's next action moves to from this field. */
    fun setNextFocus(id: Int) {
        nextFocusId = id
        // Applied to the bound view now and remembered for later binds.
        binding?.editText?.nextFocusForwardId = id
    }

    /** Writes the text into the field as if typed, so it is stored and checked the same way. */
    fun updateText(text: String) {
        val editText = binding?.editText
        // Without a view the value is stored and checked directly; onValueChangeListener is not
        // called on this path.
        if (editText == null) {
            val oldValue = componentInfo.value
            componentInfo.value = text
            viewModel.onComponentValueChanged(componentInfo, oldValue)
            return
        }
        // setText fires the watcher, which stores, checks and notifies as for typing; the cursor
        // then moves to the end.
        editText.setText(text)
        editText.setSelection(editText.length())
    }

    /** Moves focus to the field after this one; false when there is none to move to. */
    fun requestNextFocus(): Boolean {
        val editText = binding?.editText ?: return false
        // Returns false when nothing can take focus forward of this field, or when that view
        // refuses focus.
        val next = editText.focusSearch(View.FOCUS_FORWARD) ?: return false
        return next.requestFocus()
    }

    override fun requestFocus() {
        // EditText.requestFocus returns a non-null Boolean, so the base class is only asked when
        // no view is bound.
        binding?.editText?.requestFocus() ?: super.requestFocus()
    }

    private fun inputTypeOf(type: InputTextComponentInfo.InputType): Int = when (type) {
        // Barcode text is entered on the plain text keyboard, like Text.
        InputTextComponentInfo.InputType.Text, InputTextComponentInfo.InputType.Barcode -> InputType.TYPE_CLASS_TEXT
        InputTextComponentInfo.InputType.MultiLine -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        InputTextComponentInfo.InputType.Number -> InputType.TYPE_CLASS_NUMBER
        InputTextComponentInfo.InputType.Email -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // ZipCode shares the phone keypad with Phone; its input filter is set separately in bind.
        InputTextComponentInfo.InputType.Phone, InputTextComponentInfo.InputType.ZipCode -> InputType.TYPE_CLASS_PHONE
        InputTextComponentInfo.InputType.Url -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
        InputTextComponentInfo.InputType.Password -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
}
