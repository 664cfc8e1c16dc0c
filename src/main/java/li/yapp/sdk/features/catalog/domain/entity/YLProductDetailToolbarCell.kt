package li.yapp.sdk.features.catalog.domain.entity

import android.content.Context
import li.yapp.sdk.model.gson.YLLink

/**
 * One button of a product detail's toolbar: a link of the product, labelled with its title (an
 * icon name such as the cart's, or a text). A tap opens the dialer for a tel: link, the mailer for
 * a mailto: link and a web page for any other.
 */
class YLProductDetailToolbarCell(
    val link: YLLink,
    private val callback: Callback,
) {
    val label: String
        get() = link.title

    fun onClick(context: Context) {
        when {
            link.href.startsWith("tel:") -> callback.openTel(context, link, label)
            link.href.startsWith("mailto:") -> callback.openMail(link, label)
            else -> callback.openWeb(link, label)
        }
    }

    interface Callback {
        fun openWeb(link: YLLink, label: String)

        fun openTel(context: Context, link: YLLink, label: String)

        fun openMail(link: YLLink, label: String)
    }
}
