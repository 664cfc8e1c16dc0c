// Stand-in for Groupie (com.xwray.groupie): no registry here serves it. Written from the app's
// callers (Form2InputPageFragment and the form2 items), with only what they use.
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder of one row of a [GroupAdapter]; it remembers the item bound to it so the adapter can
 * unbind that item when the row is recycled or rebound to another one.
 */
open class GroupieViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    var item: Item<*>? = null
        internal set
}
