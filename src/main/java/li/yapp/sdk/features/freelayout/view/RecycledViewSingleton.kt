/*
 * Keeps one RecycledViewPool per Context in a synchronized lookup. Both the key and the pool are
 * held weakly, so a pool no longer strongly held elsewhere may be collected and is then built
 * anew.
 */
package li.yapp.sdk.features.freelayout.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * One pool of cell views for all free-layout lists of a context (a screen and its pop-ups), so
 * their views are reused between the lists. Views of one context never go to another.
 */
object RecycledViewSingleton {
    private const val MAX_RECYCLED_VIEWS = 10

    private val pools = WeakHashMap<Context, WeakReference<RecyclerView.RecycledViewPool>>()

    @Synchronized
    fun getSharedRecyclerViewPool(context: Context): RecyclerView.RecycledViewPool =
        pools[context]?.get() ?: RecyclerView.RecycledViewPool().also { pools[context] = WeakReference(it) }.apply {
                // Limits are set only on a newly made pool, for view types 0 through
                // VIEW_TYPE_VIDEO.
                for (viewType in 0..YLBioViewHolder.VIEW_TYPE_VIDEO) {
                    setMaxRecycledViews(viewType, MAX_RECYCLED_VIEWS)
                }
        }
}
