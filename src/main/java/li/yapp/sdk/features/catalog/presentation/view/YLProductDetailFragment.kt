package li.yapp.sdk.features.catalog.presentation.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLLink

/**
 * Base of the product detail screens: opens a product's links (web pages in the app, phone
 * numbers in the dialer after a confirmation, mail addresses in the mailer) and shares a product.
 */
abstract class YLProductDetailFragment : YLBaseFragment(), YLProductDetailViewModel.Callback {

    override fun openWeb(link: YLLink, label: String?) {
        YLRedirectConfig.from(this).fakeEntry(link).redirect()
    }

    /**
     * Asks before dialling; the dialer only gets the number, the user places the call.
     */
    override fun openTel(context: Context, link: YLLink, label: String?) {
        val uri = Uri.parse(link.href)
        AlertDialog.Builder(context)
            .setMessage(uri.schemeSpecificPart.removePrefix("//"))
            .setPositiveButton(android.R.string.ok, PhoneDialClickListener(uri, this))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun openMail(link: YLLink, label: String?) {
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(link.href)))
    }

    /**
     * Shares the product's title with the address of its cart link, when it has one.
     */
    override fun openShareDialog(shareUrl: String, entry: CatalogDetailJSON.Entry) {
        val text = listOf(entry.title, shareUrl).filter { it.isNotEmpty() }.joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        startActivity(Intent.createChooser(intent, entry.title))
    }
}
