// Stand-in for Groupie's data-binding module (com.xwray.groupie.databinding): no registry here
// serves it. Written from the app's callers (the form2 items), with only what they use.
package com.xwray.groupie.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.Item

/**
 * An item whose row is its data-binding layout: the row is inflated through DataBindingUtil and
 * the item binds its data into that binding.
 */
abstract class BindableItem<T : ViewDataBinding> : Item<GroupieViewHolder<T>>() {

    abstract fun bind(viewBinding: T, position: Int)

    override fun createViewHolder(parent: ViewGroup): GroupieViewHolder<T> {
        // Inflates the row through DataBindingUtil here; Groupie's BindableItem binds the view
        // that the adapter has already inflated.
        val binding = DataBindingUtil.inflate<T>(LayoutInflater.from(parent.context), getLayout(), parent, false)
            ?: throw IllegalStateException("Layout ${getLayout()} has no data binding")
        return GroupieViewHolder(binding)
    }

    override fun bind(viewHolder: GroupieViewHolder<T>, position: Int) {
        bind(viewHolder.binding, position)
        // The row shows the bound values at once, not on the next frame.
        viewHolder.binding.executePendingBindings()
    }
}
