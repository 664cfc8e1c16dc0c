/*
 * Describes the store's filter options as parcelable trees and lists. Category and brand share the
 * Category tree type and the SingleSelectionParam contract. Colours and sizes are flat Options,
 * and both kinds expose BaseParam's key, label and value. Toggles and sorts stand apart, each with
 * a plain value.
 */
package li.yapp.sdk.features.valvilia.domain.entity.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The filters and sorts a store offers for its product search: the category and brand trees, the
 * colour and size options, the on/off toggles (sale, stock, ...) and the sort orders.
 */
@Parcelize
data class QueryParamInfo(
    val category: Category,
    val brand: Category,
    val colors: List<Option>,
    val sizes: List<Option>,
    val toggles: List<Toggle>,
    val sorts: List<Sort>,
    /** The filter screen's row titles, by query key. */
    val labels: Map<String, String>,
) : Parcelable {

    /**
     * A value the search can be narrowed by: key is its query key, value.id the value sent.
     */
    interface BaseParam : Parcelable {
        val key: String
        val label: String
        val value: Value
    }

    /**
     * One node of a tree where one value is chosen (a category or a brand); idBreadCrumb holds
     * the ids from the root down to this node.
     */
    interface SingleSelectionParam : BaseParam {
        val children: List<SingleSelectionParam>
        /**
         * Because it holds the node's own id too, YLValviLiaCategoryChildCell draws both the
         * chosen node and each ancestor on its path as selected; e.g. breadcrumb [men, shoes]
         * lights both rows.
         */
        val idBreadCrumb: List<String>
    }

    @Parcelize
    data class Value(val id: String) : Parcelable

    /**
     * Used for both category and brand. find searches depth first, this node before its children
     * in list order, so with duplicate ids the first in that order wins, and a missing id visits
     * every node before returning null.
     */
    @Parcelize
    data class Category(
        override val key: String,
        override val label: String,
        override val value: Value,
        override val children: List<Category>,
        override val idBreadCrumb: List<String>,
    ) : SingleSelectionParam {
        /**
         * This node or the first node below it with the given id, or null.
         */
        fun find(id: String): Category? =
            if (value.id == id) this else children.firstNotNullOfOrNull { it.find(id) }
    }

    /**
     * A colour or size of which several may be chosen.
     */
    @Parcelize
    data class Option(
        override val key: String,
        override val label: String,
        override val value: Value,
    ) : BaseParam

    /**
     * An on/off filter sent as key=1 while on.
     */
    @Parcelize
    data class Toggle(
        val key: String,
        val label: String,
        var value: Boolean,
    ) : Parcelable

    /**
     * A sort order; defaultFlg marks the store's default one, or the chosen one in the sort item.
     */
    @Parcelize
    data class Sort(
        val label: String,
        val value: String,
        val defaultFlg: Boolean,
    ) : Parcelable
}
