/*
 * Base class for grid-laid-out form rows: it holds the component info and turns the component's
 * width fraction into a span count for a grid with spanCount columns.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo

abstract class BaseComponentItem<T : ViewDataBinding>(
    componentInfo: ComponentInfo
) : BindableItem<T>() {

    open val componentInfo: ComponentInfo = componentInfo

    // 幅の割合から占めるスパン数を求める
    final override fun getSpanSize(spanCount: Int, position: Int): Int {
        // The fraction is divided by the width of one span and rounded up, so a fraction between
        // two spans takes the larger count; for example, 0.3 with spanCount 4 gives 1.2 and then
        // 2.
        return Math.ceil((componentInfo.widthPercent/(1f/spanCount)).toDouble()).toFloat().toInt()
    }

    open fun onVisibleWhenListScrollDown() {}
}
