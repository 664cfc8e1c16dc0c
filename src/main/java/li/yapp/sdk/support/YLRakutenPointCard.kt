/*
 * Supplies point-card features whose base version is disabled, logged out, and returns no dialogs
 * or intents. On first use the companion tries the module's companion object and, failing that,
 * builds YLRakutenPointCardModule itself. It falls back to the base version only if an Exception
 * is thrown. The result is cached, and each static member reads or forwards to it.
 */
package li.yapp.sdk.support

import android.content.Context
import android.content.Intent
import android.util.Log
import li.yapp.rakutenpointcard.YLRakutenPointCardModule
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog
import kotlin.reflect.full.companionObject

open class YLRakutenPointCard {
    open var enabled: Boolean = false

    open fun initialize(context: Context) {
        Log.d(TAG, "initialize $context")
    }

    /**
     * A null dialog from the base version means callers have nothing to show for the login
     * prompts.
     */
    open fun getConfirmLoginDialog(context: Context): YLMessageDialog? = null
    open fun getNotLoginDialog(context: Context): YLMessageDialog? = null
    open val isLoggedIn: Boolean
        get() = false
    open fun logout() {}
    open fun newBarcodeIntent(context: Context): Intent? {
        Log.d(TAG, "newBarcodeIntent $context")
        return null
    }

    companion object {
        private const val TAG = "YLRakutenPointCard"

        private var instance: YLRakutenPointCard? = null
        private val sharedInstance: YLRakutenPointCard
            get() {
                if (instance == null) {
                    instance = try {
                        // The optional module, when bundled, supplies the real implementation as its companion object.
                        val module = YLRakutenPointCardModule::class.companionObject?.objectInstance
                        // The module is a class, not a companion: with no companion it is made itself.
                        module as? YLRakutenPointCard ?: YLRakutenPointCardModule()
                    } catch (e: Exception) {
                        // An Exception during lookup or construction of the module leaves the
                        // disabled base version in use.
                        YLRakutenPointCard()
                    }
                }
                return instance!!
            }

        /**
         * Read through on each access, so the value tracks the implementation's own `enabled`; the
         * base version is false.
         */
        val enabled: Boolean
            get() = sharedInstance.enabled

        fun initialize(context: Context) = sharedInstance.initialize(context)
        fun getConfirmLoginDialog(context: Context) = sharedInstance.getConfirmLoginDialog(context)
        fun getNotLoginDialog(context: Context) = sharedInstance.getNotLoginDialog(context)
        /**
         * Exposed as a function here, while it is a property on the instance.
         */
        fun isLoggedIn() = sharedInstance.isLoggedIn
        fun logout() = sharedInstance.logout()
        fun newBarcodeIntent(context: Context) = sharedInstance.newBarcodeIntent(context)
    }
}
