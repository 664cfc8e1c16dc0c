/*
 * Base class for input form rows that keeps the bound root view between bind and unbind, so focus
 * can be checked or requested from outside the adapter. Subclasses implement the one-argument
 * bind, which the final two-argument bind calls only after rootView is set.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.view.View
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.GroupieViewHolder
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo

abstract class BaseInputComponentItem<T : ViewDataBinding>(
    componentInfo: InputComponentInfo
) : BaseComponentItem<T>(componentInfo) {

    var hasNextInputComponent: Boolean = false

    val target: InputComponentInfo = componentInfo

    open val hasKeyboardInput = true

    val readonly = componentInfo.readonly

    var rootView: View? = null

    val inputInfo = componentInfo

    override fun unbind(viewHolder: GroupieViewHolder<T>) {
        super.unbind(viewHolder)
        // After unbind, hasFocus returns false and requestFocus does nothing until the next bind
        // sets a view again.
        rootView = null
    }

    abstract fun bind(viewBinding: T)

    final override fun bind(viewBinding: T, position: Int) {
        // This is set before the subclass bind runs, so listeners that bind installs can already
        // call hasFocus and requestFocus.
        rootView = viewBinding.root
        bind(viewBinding)
    }

    fun hasFocus(): Boolean {
        return rootView?.hasFocus() ?: false
    }

    open fun requestFocus() {
        rootView?.requestFocus()
    }

    /** Called once the page has scrolled to this item after focusing it. */
    open fun onSelected() {}
}
