/*
 * Wraps a Rakuten point card SDK behind the app's `YLRakutenPointCard` hooks. `initialize` reads
 * five credentials from app resources and needs all of them to be non-empty. If they are, it marks
 * the module enabled and configures `RPCManager` through its builder chain. The dialog factories
 * build `YLMessageDialog`s from SDK string resources, and the confirm dialog's positive button
 * calls `logout`. Login state, the barcode intent and logout are all passed straight to
 * `RPCManager.INSTANCE`.
 */
package li.yapp.rakutenpointcard

import android.content.Context
import android.content.Intent
import jp.co.valvilio.rennevia.partnersdk.RPCManager
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog
import li.yapp.sdk.support.YLRakutenPointCard

internal class YLRakutenPointCardModule: YLRakutenPointCard() {

    /**
     * Starts false and is set to true only by `initialize`, when every credential is present;
     * nothing here sets it back to false.
     */
    override var enabled = false

    override fun initialize(context: Context) {
        // 設定値
        val barcodeAppId = context.getString(li.yapp.appDCE55DA0.R.string.rakuten_point_app_id)
        val barcodeAppCode = context.getString(li.yapp.appDCE55DA0.R.string.rakuten_point_app_key)
        val appClientId = context.getString(li.yapp.appDCE55DA0.R.string.rakuten_point_client_id)
        val appClientCode = context.getString(li.yapp.appDCE55DA0.R.string.rakuten_point_client_secret)
        val serviceId = context.getString(li.yapp.appDCE55DA0.R.string.rakuten_point_service_id)

        // 設定値はすべて必須
        if (barcodeAppId.isEmpty() || barcodeAppCode.isEmpty()
            || appClientId.isEmpty() || appClientCode.isEmpty()
            || serviceId.isEmpty()) {
            // If any one value is missing, the module stays disabled and `RPCManager` is never
            // configured.
            return
        }

        // `enabled` is set before the SDK configuration chain runs.
        enabled = true

        // SDKに利用するアプリ情報設定
        RPCManager.initialize(context)
            .appClient(appClientId, appClientCode)
            .barcodeClient(barcodeAppId, barcodeAppCode)
            .serviceId(serviceId)
            .apply()
    }

    /**
     * Uses the logout-confirmation strings, and its positive click runs `logout()` on this module.
     */
    override fun getConfirmLoginDialog(context: Context): YLMessageDialog {
        val res = context.resources
        val message = res.getString(R.string.rakuten_pointcard_message_confirm_logout)
        val confirm = res.getString(R.string.rakuten_pointcard_message_confirm_logout_positive)
        val cancel = res.getString(R.string.rakuten_pointcard_message_confirm_logout_negative)
        val dialog = YLMessageDialog.newInstance(null, message, confirm, cancel)
        dialog.setPositiveClickListener {
            logout()
        }
        return dialog
    }

    override fun getNotLoginDialog(context: Context): YLMessageDialog {
        val res = context.resources
        val message = res.getString(R.string.rakuten_pointcard_message_not_login)
        val confirm = res.getString(android.R.string.ok)
        // Unlike the confirm dialog, this one uses the platform OK label and attaches no click
        // listener.
        return YLMessageDialog.newInstance(null, message, confirm, "")
    }

    override val isLoggedIn: Boolean
        get() = RPCManager.INSTANCE.isLoggedIn

    override fun newBarcodeIntent(context: Context): Intent {
        return RPCManager.INSTANCE.newBarcodeIntent(context)
    }

    override fun logout() {
        RPCManager.INSTANCE.logout()
    }
}
