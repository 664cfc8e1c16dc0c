/*
 * Routes clicks to one of four handlers by casting the stored target to the type its kind code
 * expects. Kind 1 switches a root fragment's tab from the button's tag. Kind 2 launches a barcode
 * intent built from the main view model's application. Kind 3 finishes a shop check-in from a list
 * dialog. Any other kind opens route guidance from a shop detail card. The caller must pair each
 * code with the matching target type.
 */
package app.ui.click

import android.app.Application
import android.view.View
import android.widget.Button
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.extension.getActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData
import li.yapp.sdk.features.shop.presentation.view.YLCheckinDialog
import li.yapp.sdk.features.shop.presentation.view.YLShopListDialog
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard
import li.yapp.sdk.support.YLRakutenPointCard
import java.util.Objects

// Shared click listener: kind selects which handler runs for target.
class ClickDispatcher(val target: Any, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // A target whose type does not fit its kind throws ClassCastException when the view is
        // clicked.
        when (kind) {
            1 -> {
                val self = target as YLRootFragment
                // The tag's text must parse as an integer; for example, tag "2" selects tab 2, and
                // a non-numeric tag throws NumberFormatException.
                self.selectTab((v as Button).tag.toString().toInt(), false)
            }
            2 -> {
                val self = target as YLMainViewModel
                val intent = YLRakutenPointCard.newBarcodeIntent(self.getApplication<Application>())
                // If the intent is null, or the context yields no activity, nothing starts.
                if (intent != null) v.context.getActivity()?.startActivity(intent)
            }
            3 -> {
                val self = target as YLShopListDialog
                Objects.toString(v)
                // A view tagged with anything other than CheckinShopData skips the check-in but
                // still closes the dialog.
                val checkInData = v.tag as? CheckinShopData
                checkInData?.let {
                    val analytics = it.analytics
                    Objects.toString(analytics)
                    // The analytics event is sent before the completion dialog is shown.
                    AnalyticsManager.sendEventForGPSCheckin(self.requireActivity(), analytics)
                    YLCheckinDialog.show(
                        self.requireActivity().supportFragmentManager,
                        it.title,
                        self.requireActivity().getString(R.string.checkin_dialog_checkin_complete),
                        it.transitionUrl
                    )
                }
                // The dialog is dismissed whether or not check-in data was found.
                self.dismiss()
            }
            else -> {
                // Every kind other than 1, 2 and 3 lands here, including 0 and negative values.
                val self = target as YLShopDetailCard
                // A shop without coordinates does nothing.
                self.shopData.latLng?.let {
                 self.clickRouteButton(it)
                }
            }
        }
    }
}
