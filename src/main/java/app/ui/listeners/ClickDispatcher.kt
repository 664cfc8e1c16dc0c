/*
 * Routes a view click to one of three actions picked by kind, casting target and payload to the
 * types that action needs. Kind 0 redirects to a home-thumbnail entry. Kind 1 hands a shop entry
 * to the card's callback. Every other value opens the first link's href from a stampcard fragment.
 */
package app.ui.listeners

import android.view.View
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLLink

/**
 * Callers must pair each kind with matching target and payload types. A mismatch fails with
 * ClassCastException when the view is clicked, not when this is constructed.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            KIND_HOME_THUMBNAIL -> {
                val host = target as YLHomeThumbnailFragment.Host
                val entry = payload as YLHomeJSON.Entry
                YLRedirectConfig.from(host.context).entry(entry).redirect()
            }
            KIND_SHOP_DETAIL -> {
                val card = target as YLShopDetailCard
                val entry = payload as YLShopJSON.Entry
                card.callBack?.onButtonClick(entry)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val links = target as Collection<YLLink>
                val fragment = payload as YLStampcardFragment
                YLRouter.redirectToUrl(fragment, links.iterator().next().href)
            }
        }
    }

    private companion object {
        const val KIND_SHOP_DETAIL = 1
        const val KIND_HOME_THUMBNAIL = 0
    }
}
