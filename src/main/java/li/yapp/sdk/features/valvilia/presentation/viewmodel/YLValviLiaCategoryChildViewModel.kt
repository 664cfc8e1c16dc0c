/*
 * Drives one page of a category drill-down, where position is the page depth. It turns a
 * SingleSelectionParam tree into a title, a parent cell and child cells, each held in LiveData.
 * setup must supply the appearance and the shared YLValviLiaCategoryViewModel before
 * getParentCategory runs. getParentCategory then finds this page's category by following
 * lastCategory's idBreadCrumb down from the root. Back, parent and child clicks go to the
 * Callback, and isClickingButton guards them so one page acts on a single click.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import android.app.Application
import android.os.Handler
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchSelectionAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCategoryChildCell
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCategoryParentCell

class YLValviLiaCategoryChildViewModel @AssistedInject constructor(
    application: Application,
    @Assisted private val titleLabel: String,
    @Assisted private val categoryInfo: QueryParamInfo.SingleSelectionParam,
    @Assisted val position: Int,
    @Assisted val callback: Callback,
) : AndroidViewModel(application), YLValviLiaCategoryChildCell.Callback {

    companion object {
        /**
         * The returned factory ignores modelClass and always builds this view model from the
         * assisted factory, which is why the cast is unchecked.
         */
        fun provideFactory(
            assistedFactory: Factory,
            titleLabel: String,
            categoryInfo: QueryParamInfo.SingleSelectionParam,
            position: Int,
            callback: Callback
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(titleLabel, categoryInfo, position, callback) as T
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            titleLabel: String,
            categoryInfo: QueryParamInfo.SingleSelectionParam,
            position: Int,
            callback: Callback,
        ): YLValviLiaCategoryChildViewModel
    }

    interface Callback {
        fun backCategory(position: Int)
        fun selectCategory(category: QueryParamInfo.SingleSelectionParam, goChild: Boolean)
    }

    val categoryTitle = MutableLiveData<String>()
    val parentCategory = MutableLiveData<YLValviLiaCategoryParentCell?>()
    val childCategory = MutableLiveData<List<YLValviLiaCategoryChildCell>?>()

    var lastCategory: QueryParamInfo.SingleSelectionParam? = null

    private var parentViewModel: YLValviLiaCategoryViewModel? = null
    var appearance: SearchSelectionAppearance? = null
        private set

    fun setup(appearance: SearchSelectionAppearance, parentViewModel: YLValviLiaCategoryViewModel) {
        this.appearance = appearance
        this.parentViewModel = parentViewModel
    }

    /**
     * Throws IllegalStateException if setup has not been called. Position 0 shows the root under
     * titleLabel. A position from 1 up to one less than the breadcrumb size shows the matching
     * descendant. Any other position yields an empty title and null cells.
     */
    fun getParentCategory() {
        val parentVM = parentViewModel ?: throw IllegalStateException()
        val appearance = appearance ?: throw IllegalStateException()
        val lastCategory = lastCategory
        val lastRouteSize = lastCategory?.idBreadCrumb?.size ?: 0

        var p1: QueryParamInfo.SingleSelectionParam = categoryInfo
        val (title, parent) = if (position == 0) {
            titleLabel to categoryInfo
        } else if (position in 1..<lastRouteSize) {
            // Walk down the breadcrumb of the last category to the depth of this page
            for (i in 1..position) {
                val children = p1.children
                if (lastCategory != null) {
                    // Index i stays below lastRouteSize because i is at most position. Example:
                    // breadcrumb ids [r, a, b] with position 2 first pick the root's child with id
                    // a, then that child's child with id b. If no child matches, p1 stays at the
                    // previous level. If several match, the last one wins.
                    val id = lastCategory.idBreadCrumb[i]
                    children.forEach {
                        if (it.value.id == id) {
                            p1 = it
                        }
                    }
                }
            }
            p1.label to p1
        } else {
            "" to null
        }

        categoryTitle.value = title
        parentCategory.value = parent?.let {
            YLValviLiaCategoryParentCell(
                applicationContext = getApplication<Application>().applicationContext,
                initialSelectedCategory = parentVM.initialSelectedCategory,
                selectCategoryFlow = parentVM.selectedCategory,
                // The parent cell shows the category itself, without its children
                category = object : QueryParamInfo.SingleSelectionParam by it {
                    override val children: List<QueryParamInfo.SingleSelectionParam>
                        get() = emptyList()
                },
                appearance = appearance,
            )
        }
        childCategory.value = parent?.children?.map {
            YLValviLiaCategoryChildCell(
                context = getApplication<Application>().applicationContext,
                selectedCategory = parentVM.selectedCategory,
                category = it,
                appearance = appearance,
                callback = this,
            )
        }
    }

    /**
     * Set by the first handled click and not cleared by any method here. While it is true, the
     * three click handlers below return at once.
     */
    var isClickingButton = false

    fun onBackClick() {
        if (isClickingButton) return
        isClickingButton = true
        // At position 0 this passes -1. YLValviLiaCategoryViewModel.backCategory answers a
        // negative position by closing rather than going back.
        callback.backCategory(position - 1)
    }

    fun onClickParentCategory() {
        if (isClickingButton) return
        val category = parentCategory.value?.category ?: return
        isClickingButton = true
        // The delayed call runs on the calling thread's Looper after 200 ms. goChild is true here.
        // When the category is the wrapper built in getParentCategory, its empty children lead
        // YLValviLiaCategoryViewModel.selectCategory into its changeParam branch.
        Handler().postDelayed({ callback.selectCategory(category, true) }, 200)
    }

    override fun selectChildCategory(category: QueryParamInfo.SingleSelectionParam) {
        if (isClickingButton) return
        isClickingButton = true
        // Child cells built in getParentCategory call this with their own category. It is
        // forwarded with goChild true after the same 200 ms delay.
        Handler().postDelayed({ callback.selectCategory(category, true) }, 200)
    }
}
