// Stand-in for Groupie (com.xwray.groupie): no registry here serves it. Written from the app's
// callers (Form2InputPageFragment and the form2 items), with only what they use.
package com.xwray.groupie

import android.view.ViewGroup

/**
 * One row of a [GroupAdapter]: it makes the holder for its layout, binds its data into it and
 * says how many grid spans it takes. The layout id is the row's view type.
 */
abstract class Item<VH : GroupieViewHolder> {

    abstract fun getLayout(): Int

    /**
     * Here the item inflates its own row from the parent; in Groupie the adapter inflates
     * getLayout() and hands the view to createViewHolder.
     */
    abstract fun createViewHolder(parent: ViewGroup): VH

    abstract fun bind(viewHolder: VH, position: Int)

    open fun unbind(viewHolder: VH) {}

    open fun onViewDetachedFromWindow(viewHolder: VH) {}

    // A row fills the whole grid width unless it says otherwise.
    open fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    // The adapter only hands an item holders that this item's createViewHolder made.
    @Suppress("UNCHECKED_CAST")
    internal fun bindHolder(holder: GroupieViewHolder, position: Int) {
        holder.item = this
        bind(holder as VH, position)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun unbindHolder(holder: GroupieViewHolder) {
        unbind(holder as VH)
        holder.item = null
    }

    @Suppress("UNCHECKED_CAST")
    internal fun detachHolder(holder: GroupieViewHolder) {
        onViewDetachedFromWindow(holder as VH)
    }
}
