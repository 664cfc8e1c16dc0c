/*
 * Toggles the bottom sheet's expand transition. A drag cannot expand the sheet while the current
 * page's item needs expansion or the sheet is already expanded. The transition comes back when a
 * gesture ends with the sheet collapsed.
 */
package app.form2.listeners

import android.view.MotionEvent
import android.view.View
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment
import li.yapp.sdk.features.form2.presentation.view.item.input.BottomSheetGroupItem

class BottomSheetTouchListener (private val binding: FragmentForm2InputPagerBinding, private val fragment: Form2InputPagerFragment): View.OnTouchListener{
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val adapter = fragment.adapter
        val item = (adapter.getItem(binding.bottomSheetPager.getCurrentItem()) as BottomSheetGroupItem)
        val visible = item.needExpandable.getValue() == true
        val expanded = binding.bottomSheet.getCurrentState() == R.id.bottom_sheet_expanded
        val transition = binding.bottomSheet.getTransition(R.id.transition_bottom_sheet_expand)
        when (event.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // The transition is re-enabled only when progress is exactly 0, so a gesture
                // released partway leaves it disabled.
                if (binding.bottomSheet.getProgress() == 0F) {
                    transition.isEnabled = true
                }
            }

            MotionEvent.ACTION_MOVE -> if (visible || expanded) {
                transition.isEnabled = false
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles the drag.
        return false
    }
}
