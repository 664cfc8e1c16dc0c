/*
 * Focuses the given input item, then, when the value is above 0 and the item takes keyboard input,
 * waits for the soft keyboard to open, smooth-scrolls to that position and calls the item's
 * onSelected.
 */
package li.yapp.sdk.features.form2.presentation.view

import androidx.databinding.ViewDataBinding
import li.yapp.sdk.core.presentation.extension.doOnSoftKeyboardOpened
import li.yapp.sdk.features.form2.presentation.view.item.input.BaseInputComponentItem

/** [BaseInputComponentItem] のフォーカスを当てて、キーボードの出現を待ち、完了したら画面をスクロールさせるコード */
class FocusOnInputCallback(
    private val item: BaseInputComponentItem<out ViewDataBinding>,
    private val fragment: Form2InputPageFragment
) : (Int) -> Unit {
    override fun invoke(focusedItemY: Int) {
        item.requestFocus()
        // Position 0 and items without keyboard input stop after taking focus, so no second scroll
        // or onSelected call follows.
        if (focusedItemY > 0 && item.hasKeyboardInput) {
            fragment.activity?.doOnSoftKeyboardOpened {
                fragment.smoothScrollTo(focusedItemY, item::onSelected)
            }
        }
    }
}
