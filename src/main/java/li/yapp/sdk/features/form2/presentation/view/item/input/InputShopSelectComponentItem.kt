package li.yapp.sdk.features.form2.presentation.view.item.input

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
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
    val context: Context
) : InputSelectComponentItem(componentInfo, viewModel, lifecycleOwner) {

    override fun bottomSheetAdapters(): Pair<List<String>, List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>> {
        val (labels, adapters) = super.bottomSheetAdapters()
        if (componentInfo.groupStyle != SelectComponentInfo.GroupStyle.Tab) return labels to adapters
        // Each tab is one group, so an empty near-location tab gets the notice instead.
        return labels to adapters.mapIndexed { index, adapter ->
            val group = componentInfo.itemGroups.getOrNull(index)
            if (group != null && group.isLocationGroup && group.items.isEmpty()) ConcatAdapter(LocationUnavailableAdapter(), adapter) else adapter
        }
    }

    private fun openApplicationSettings() {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        )
    }

    private inner class LocationUnavailableAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val appearance = componentInfo.appearance.bottomSheet.itemDescription
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            val view = TextView(parent.context).apply {
                setText(R.string.form2_shop_select_location_unavailable)
                setTextColor(appearance.color)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, appearance.size)
                setPadding(padding, padding, padding, padding)
                setOnClickListener { openApplicationSettings() }
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }
}
