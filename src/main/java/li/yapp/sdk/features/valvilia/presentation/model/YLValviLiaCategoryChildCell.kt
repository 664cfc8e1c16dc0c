/*
 * A row model for one child category. It turns the shared selected-category flow into LiveData of
 * its own selected state, and maps that state through the drill-down look to background, text
 * colour, size and style. A tap passes the category to the callback.
 */
package li.yapp.sdk.features.valvilia.presentation.model

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchSelectionAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo

/**
 * One category below the page's parent. It draws as selected while it is the selected category or
 * lies on the selected category's breadcrumb; a category with children shows its arrow.
 */
data class YLValviLiaCategoryChildCell(
    val context: Context,
    val selectedCategory: StateFlow<QueryParamInfo.SingleSelectionParam?>,
    val category: QueryParamInfo.SingleSelectionParam,
    val appearance: SearchSelectionAppearance,
    val callback: Callback,
) {
    interface Callback {
        fun selectChildCategory(category: QueryParamInfo.SingleSelectionParam)
    }

    /**
     * Computed once per emission and shared by the four mapped LiveData below; asLiveData collects
     * the flow only while the result is observed.
     */
    private val isSelected: LiveData<Boolean> = selectedCategory.map {
        it != null && category.value.id in it.idBreadCrumb
    }.asLiveData()

    val title: String get() = category.label

    val background: LiveData<Drawable> = isSelected.map {
        ColorDrawable(appearance.list.getBackgroundColor(it))
    }
    val textColor: LiveData<Int> = isSelected.map {
        appearance.list.getTitleColor(it)
    }
    val textSize: LiveData<Float> = isSelected.map {
        // Turns sp into pixels with this context's display metrics; e.g. 14 sp at a scaled density
        // of 2.0 gives 28 px.
        appearance.list.getTitleSize(context.resources, it)
    }
    val textStyle: LiveData<Int> = isSelected.map {
        appearance.list.getTitleStyle(it)
    }

    /**
     * INVISIBLE rather than GONE keeps the arrow's space, so titles line up whether or not a row
     * has children.
     */
    val arrowVisibility: Int
        get() = if (category.children.isEmpty()) View.INVISIBLE else View.VISIBLE

    fun onClick() {
        callback.selectChildCategory(category)
    }
}
