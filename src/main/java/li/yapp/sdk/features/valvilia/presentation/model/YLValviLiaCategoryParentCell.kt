/*
 * Styles one category row from a shared selection: a Boolean flow says whether the currently
 * selected category's id matches this row's id. That one flow becomes a single LiveData, and
 * background, title color, size, style and icon visibility are all mapped from it, so they change
 * together.
 */
package li.yapp.sdk.features.valvilia.presentation.model

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchSelectionAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo

data class YLValviLiaCategoryParentCell(
    val applicationContext: Context,
    val initialSelectedCategory: QueryParamInfo.SingleSelectionParam?,
    val selectCategoryFlow: StateFlow<QueryParamInfo.SingleSelectionParam?>,
    val category: QueryParamInfo.SingleSelectionParam,
    val appearance: SearchSelectionAppearance
) {

    private val isSelected: Flow<Boolean> = run {
        // When something is selected but the initial selection was another id (say initial 3, this
        // row 5), false is emitted first, then each later match result from the selection flow.
        if (selectCategoryFlow.value != null && initialSelectedCategory?.value?.id != category.value.id) {
            // Another category was initially selected: start unselected, then follow the selection
            flow {
                emit(false)
                selectCategoryFlow.map { it?.value?.id == category.value.id }.collect {
                    emit(it)
                }
            }
        } else {
            selectCategoryFlow.map { it?.value?.id == category.value.id }
        }
    }

    /**
     * asLiveData collects isSelected only while this LiveData has active observers.
     */
    private val visible: LiveData<Boolean> = isSelected.asLiveData()

    val background: LiveData<Drawable> = visible.map {
        ColorDrawable(appearance.list.getBackgroundColor(it))
    }
    val textColor: LiveData<Int> = visible.map {
        appearance.list.getTitleColor(it)
    }
    val textSize: LiveData<Float> = visible.map {
        appearance.list.getTitleSize(applicationContext.resources, it)
    }
    val textStyle: LiveData<Int> = visible.map {
        appearance.list.getTitleStyle(it)
    }

    /**
     * Unselected rows get INVISIBLE rather than GONE, so the icon keeps its layout space.
     */
    val iconVisibility: LiveData<Int> = visible.map(IconVisibilityMapper)

    private object IconVisibilityMapper : (Boolean) -> Int {
        override fun invoke(visible: Boolean): Int =
            if (visible) View.VISIBLE else View.INVISIBLE
    }
}
