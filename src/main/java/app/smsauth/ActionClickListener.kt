/*
 * Dispatches a view click to one of several screen actions, chosen by the integer kind fixed at
 * construction, with target cast to the type that kind expects. One listener class serves SMS-auth
 * completion, navigation links, the multiple-selection finish, the legal and shop screens and shop
 * detail favorites. A target whose type doesn't match its kind throws ClassCastException when
 * clicked.
 */
package app.smsauth

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.presentation.extension.getActivity
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchMultipleSelectionFragment
import li.yapp.sdk.features.legal.presentation.YLLegalFragment
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment
import li.yapp.sdk.model.YLRedirectConfig

/**
 * Click listener shared by several screens; [kind] selects the action performed on [target].
 */
class ActionClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 0 through 4 goes to the else branch, which treats target as a shop
        // detail card.
        when (kind) {
            0 -> (target as SmsAuthCompletedFragment).run { listener.onSmsAuthCompleted() }
            1 -> {
                val item = target as NavigationItem
                val link = item.entry.link.firstOrNull()
                // Only the entry's first link is checked, and an entry with no links takes the
                // redirect branch.
                if (link != null && YLAPIUtil.isWebViewLink(view.context, link.href)) {
                    TabWebViewFragment.newInstance(link.href).also { fragment ->
                        view.context.getActivity()?.let {
                            // If the view's context yields no activity, the click does nothing.
                            FullScreenFragmentActivity.start(it, fragment, FullScreenFragmentActivity.TransitionAnimation.Slide())
                        }
                    }
                } else {
                    // The redirect fallback opens the entry in a base fragment activity, with a
                    // flag asking for no navigation bar.
                    YLRedirectConfig.from(view.context).entry(item.entry).putBundle("NO_NAVIGATION_BAR", "1")
                        .activityClass(YLFragmentBaseActivity::class.java).redirect()
                }
            }
            2 -> (target as YLValviLiaSearchMultipleSelectionFragment).run { finishWithSelection() }
            3 -> {
                val fragment = target as YLLegalFragment
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://sdk-vendor.example/")))
            }
            4 -> {
                val fragment = target as YLShopFragment
                fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            else -> with(target as YLShopDetailCard) {
                // Requests the opposite of the current favorite state, and analytics fields may be
                // passed as null; with no callback set, nothing happens.
                callBack?.favoriteClick(viewModel.shopId, !viewModel.isFavorite, viewModel.analyticsEvent?.category, viewModel.analyticsEvent?.label)
            }
        }
    }
}
