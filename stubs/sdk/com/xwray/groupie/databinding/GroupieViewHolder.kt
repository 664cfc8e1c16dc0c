// Stand-in for Groupie's data-binding module (com.xwray.groupie.databinding): no registry here
// serves it. Written from the app's callers (the form2 items), with only what they use.
package com.xwray.groupie.databinding

import androidx.databinding.ViewDataBinding

/** A row holder that keeps the data binding of the row's layout. */
open class GroupieViewHolder<T : ViewDataBinding>(val binding: T) :
    com.xwray.groupie.GroupieViewHolder(binding.root)
