/*
 * A store select field that reuses the select item but swaps in a group adapter of its own. In tab
 * style, an empty group for stores near the current location gets a notice row, styled like an
 * item description and clickable, in place of the usual group label. All other groups behave as in
 * the select item.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import listeners.ClickDispatcher
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.InputShopSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * 店舗の選択欄
 *
 * 現在地から近い店舗のグループが空（現在地が分からない）ときは、その旨を出し、タップでアプリの設定画面を開いて位置情報を
 * 許可できるようにします。
 */
class InputShopSelectComponentItem(
    componentInfo: InputShopSelectComponentInfo,
    viewModel: Form2ViewModel,
    lifecycleOwner: LifecycleOwner,
    @JvmField val context: Context
) : InputSelectComponentItem(componentInfo, viewModel, lifecycleOwner) {

    /**
     * Called by the parent's bind for each group, so every group of this field uses the store
     * adapter.
     */
    override fun itemsAdapter(group: SelectComponentInfo.ItemGroup): ItemsAdapter = ShopItemsAdapter(group)

    /** Each tab is one group, so an empty near-location tab leads with the notice. */
    private inner class ShopItemsAdapter(group: SelectComponentInfo.ItemGroup) : ItemsAdapter(group) {
        // True only in tab style for a location group with no items; lead is then non-null, so the
        // adapter shows exactly one row, the notice.
        private val locationUnavailable: Boolean
            get() = componentInfo.groupStyle == SelectComponentInfo.GroupStyle.Tab && group.isLocationGroup && group.items.isEmpty()

        override val lead: String?
            get() = if (locationUnavailable) context.getString(R.string.form2_shop_select_location_unavailable) else super.lead

        override fun leadView(parent: ViewGroup): TextView {
            // Any other group, including a location group that has stores, gets the plain group
            // label row.
            if (!locationUnavailable) return super.leadView(parent)
            val appearance = componentInfo.appearance.bottomSheet.itemDescription
            // 16 dp of padding on every side, e.g. 32 px at density 2.
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            return TextView(parent.context).apply {
                setTextColor(appearance.color)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, appearance.size)
                setPadding(padding, padding, padding, padding)
                // Opens the app's settings, where location can be allowed.
                setOnClickListener(ClickDispatcher(this@InputShopSelectComponentItem, 2))
            }
        }
    }
}
