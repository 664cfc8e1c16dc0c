/*
 * Limits the shop list's height each time the dialog's window focus changes, whether focus was
 * gained or lost.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.R

class ShopListWindowFocusListener(private val dialog: YLShopListDialog) : ViewTreeObserver.OnWindowFocusChangeListener {

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Nothing happens while the fragment has no dialog.
        dialog.dialog?.let {
            it.findViewById<RecyclerView>(R.id.shop_list).apply {
                val layoutParams = this.layoutParams
                val maxHeight = dialog.resources.getDimensionPixelSize(R.dimen.checkin_dialog_shop_list_max_height)
                // A list laid out taller than the max dimension is pinned at that max and scrolls.
                // A shorter one, such as three short rows, wraps its content.
                layoutParams.height = if (height > maxHeight) maxHeight else ViewGroup.LayoutParams.WRAP_CONTENT
                this.layoutParams = layoutParams
            }
        }
    }
}
