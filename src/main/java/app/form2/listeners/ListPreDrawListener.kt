/*
 * Before each draw, pads the top of the list's last child so its bottom reaches the RecyclerView's
 * bottom whenever the last item is visible.
 */
package app.form2.listeners

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import li.yapp.sdk.databinding.FragmentForm2ListBinding
import li.yapp.sdk.features.form2.presentation.view.Form2ListFragment
import kotlin.math.max

class ListPreDrawListener(private val binding: FragmentForm2ListBinding, private val fragment: Form2ListFragment) :
    ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        var preDrawCompleted = true
        val recyclerView = binding.recyclerView
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        if (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) {
            val child = recyclerView.getChildAt(recyclerView.childCount - 1)
            val top = child.paddingTop
            // For example, a list height of 1000, child.bottom of 700 and top padding of 100 give
            // 1000 - 600 = 400. The child then grows by 300 to reach 1000.
            val height = max(recyclerView.height - (child.bottom - top), 0)
            if (height != top) {
                child.setPadding(child.paddingLeft, height, child.paddingRight, child.paddingBottom)
                // Returning false skips this frame so the new padding is laid out first. The next
                // pass finds height == top and draws.
                preDrawCompleted = false
            }
        }
        fragment.onPreDrawComplete()
        return preDrawCompleted
    }
}
