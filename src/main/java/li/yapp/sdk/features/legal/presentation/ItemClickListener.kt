/*
 * Handles taps on the legal list. A row whose adapter item is a legal entry is redirected through
 * YLRedirectConfig from the fragment; any other row starts the open-source licence list activity
 * from the content view's context.
 */
package li.yapp.sdk.features.legal.presentation

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import li.yapp.sdk.features.legal.data.api.YLLegalJSON
import li.yapp.sdk.model.YLRedirectConfig

/**
 * Opens the clicked legal page; the row after the pages opens the licences.
 */
class ItemClickListener(
    private val fragment: YLLegalFragment,
    private val contentView: View,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The as? cast gives null for any item that is not an entry, including a null item, so
        // such rows take the licence branch.
        val entry = parent.adapter.getItem(position) as? YLLegalJSON.Entry
        if (entry == null) {
            fragment.startActivity(Intent(contentView.context, OssLicensesMenuActivity::class.java))
            return
        }
        YLRedirectConfig.from(fragment).entry(entry).redirect()
    }
}
