// Stand-in for Groupie (com.xwray.groupie): no registry here serves it. Written from the app's
// callers (Form2InputPageFragment, the form2 items, BottomSheetTouchListener), with only what they
// use.
package com.xwray.groupie

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of [Item]s: each row's view type is its item's layout, the
 * item makes the row's holder and binds it, and is unbound when the row is recycled.
 */
open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {
    private val items = ArrayList<Item<*>>()

    /** The span count of the grid the adapter is shown in, handed to each item's getSpanSize. */
    var spanCount = 1

    val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val item = items.getOrNull(position) ?: return spanCount
            return item.getSpanSize(spanCount, position)
        }
    }

    /** Replaces the rows with the given items, in their order. */
    fun update(newItems: Collection<Item<*>>) {
        // Drops every row and redraws them all; Groupie's update diffs the old and new groups with
        // DiffUtil and notifies only the changes.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /** The item shown at the given row. */
    fun getItem(position: Int): Item<*> = items[position]

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getLayout()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val item = items.firstOrNull { it.getLayout() == viewType }
            ?: throw IllegalStateException("No item has the layout $viewType")
        return item.createViewHolder(parent) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        // A holder moving to another item lets its former item drop the row first; the same item
        // bound again is not unbound.
        val previous = holder.item
        if (previous != null && previous !== item) {
            previous.unbindHolder(holder)
        }
        item.bindHolder(holder, position)
    }

    override fun onViewRecycled(holder: VH) {
        holder.item?.unbindHolder(holder)
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        holder.item?.detachHolder(holder)
    }
}
