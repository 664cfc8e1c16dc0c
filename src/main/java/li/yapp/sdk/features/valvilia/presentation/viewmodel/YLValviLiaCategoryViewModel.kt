/*
 * Holds the selected category that the category pages share, and routes their navigation events to
 * a Callback. setup seeds both initialSelectedCategory and the StateFlow that child view models
 * and cells observe. backCategory and selectCategory then choose between closing, going back,
 * descending into a category or applying it.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaCategoryChildFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class YLValviLiaCategoryViewModel @AssistedInject constructor(
    @Assisted private val callback: Callback,
) : ViewModel(), YLValviLiaCategoryChildFragment.CategorySelectListener {

    companion object {
        /**
         * Builds this view model for any requested modelClass, so the cast is unchecked.
         */
        fun provideFactory(
            assistedFactory: Factory,
            callback: Callback,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(callback) as T
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(callback: Callback): YLValviLiaCategoryViewModel
    }

    interface Callback {
        fun closeCategory()
        fun backCategory(position: Int)
        fun goChild(parent: QueryParamInfo.SingleSelectionParam)
        fun changeParam(category: QueryParamInfo.SingleSelectionParam)
    }

    private val selectionState = MutableStateFlow<QueryParamInfo.SingleSelectionParam?>(null)
    val selectedCategory: StateFlow<QueryParamInfo.SingleSelectionParam?> = selectionState

    var initialSelectedCategory: QueryParamInfo.SingleSelectionParam? = null
        private set

    fun setup(selectCategory: QueryParamInfo.SingleSelectionParam?) {
        this.initialSelectedCategory = selectCategory
        selectionState.value = selectCategory
    }

    override fun backCategory(position: Int) {
        // A negative position, such as -1 from the first page, closes the category screen.
        if (position < 0) {
            callback.closeCategory()
        } else {
            callback.backCategory(position)
        }
    }

    override fun selectCategory(category: QueryParamInfo.SingleSelectionParam, goChild: Boolean) {
        if (goChild && category.children.isNotEmpty()) {
            val selectedCategory = selectedCategory.value
            // Keeps an existing selection that lies under this category. Example: with a selection
            // whose idBreadCrumb is [1, 5, 9], entering category 5 keeps that selection, while
            // entering category 7 replaces it with 7.
            if (selectedCategory == null || category.value.id !in selectedCategory.idBreadCrumb) {
                selectionState.value = category
            }
            callback.goChild(category)
        } else {
            selectionState.value = category
            callback.changeParam(category)
        }
    }
}
