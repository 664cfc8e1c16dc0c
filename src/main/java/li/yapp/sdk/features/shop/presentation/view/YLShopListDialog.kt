/*
 * Shows a modal dialog listing check-in shops in a vertical RecyclerView, with a cancel button
 * that dismisses it. newInstance stores the title and shop list in the arguments, and
 * onCreateDialog reads both back and hands the list to ShopListAdapter. Every row shares one click
 * listener and carries its CheckinShopData as the view's tag, so a handler receiving the tapped
 * view can read the chosen shop from it.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.app.Dialog
import app.ui.click.ClickDispatcher
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.R
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData

/**
 * Modal list of check-in shops; choosing a shop checks in there (YLCheckinDialog with the shop's
 * link), pressing cancel closes it.
 */
class YLShopListDialog : DialogFragment() {

    companion object {

        private val TAG = YLShopListDialog::class.simpleName ?: ""

        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_ENTRY_SHOP = "ARGS_ENTRY_SHOP"

        fun newInstance(title: String, checkinShopList: List<CheckinShopData>): YLShopListDialog {
            return YLShopListDialog().apply {
                this.arguments = bundleOf(
                    ARGS_TITLE to title,
                    ARGS_ENTRY_SHOP to checkinShopList.toMutableList()
                )
            }
        }
    }

    /**
     * A single listener instance shared by all rows; rows differ only in the CheckinShopData set
     * as their tag.
     */
    private val shopEntryClickListener = ClickDispatcher(this, 3)
    private val cancelClickListener = View.OnClickListener { dismiss() }
    /**
     * Registered on the list's view tree in onCreateDialog, so it is notified when the dialog
     * window gains or loses focus.
     */
    private val windowFocusListener = ShopListWindowFocusListener(this)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: return super.onCreateDialog(savedInstanceState)
        val dialog = Dialog(activity, R.style.YLDialogTheme)
        val window = dialog.window ?: return super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setContentView(R.layout.dialog_shop_list)

        val title = arguments?.getString(ARGS_TITLE, "") ?: ""
        // The typed getter exists from Android 13 (TIRAMISU); older versions use the deprecated
        // untyped one. Missing arguments, a missing key or a null list all give an empty list and
        // a dialog with no rows.
        val checkinShopList = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(ARGS_ENTRY_SHOP, CheckinShopData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<CheckinShopData>(ARGS_ENTRY_SHOP)
            }
        } ?: listOf()

        val titleText: TextView = dialog.findViewById(R.id.content_text)
        val shopListView: RecyclerView = dialog.findViewById(R.id.shop_list)
        val cancelButton: Button = dialog.findViewById(R.id.cancel_button)

        titleText.text = title
        // Vertical and not reversed, so shops appear top to bottom in list order.
        shopListView.layoutManager = LinearLayoutManager(
            shopListView.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        shopListView.adapter = ShopListAdapter(checkinShopList, shopEntryClickListener)
        shopListView.viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)
        cancelButton.setOnClickListener(cancelClickListener)

        return dialog
    }

    /**
     * Binds a fixed list of shops to rows showing each shop's title and address; the item count is
     * the list's size.
     */
    class ShopListAdapter(
        private val items: List<CheckinShopData>,
        shopEntryClickListener: View.OnClickListener
    ) : RecyclerView.Adapter<ShopListAdapter.ViewHolder>() {

        companion object {
            private val TAG = YLShopListDialog::class.simpleName
        }

        private val itemClickListener = shopEntryClickListener

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        /**
         * attachToRoot is false because RecyclerView attaches the row itself; true would add it to
         * the parent twice.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_checkin_shop_list, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.toString()
            if (items.isEmpty()) {
                holder.itemView.setOnClickListener(null)
                val titleText = holder.itemView.findViewById<TextView>(R.id.title_text)
                val addressText = holder.itemView.findViewById<TextView>(R.id.address_text)
                titleText.text = ""
                addressText.text = ""
            } else {
                val data = items[position]
                // Listener and tag are both set on every bind, so a recycled row never keeps the
                // previous shop's tag.
                holder.itemView.setOnClickListener(itemClickListener)
                holder.itemView.tag = data
                val titleText = holder.itemView.findViewById<TextView>(R.id.title_text)
                val addressText = holder.itemView.findViewById<TextView>(R.id.address_text)
                titleText.text = data.title
                addressText.text = data.address
            }
        }
    }
}
