package li.yapp.sdk.core.presentation.view

import com.google.android.material.snackbar.Snackbar
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.hideProgressDialog
import li.yapp.sdk.core.presentation.extension.makeNetworkWarningSnackbar
import li.yapp.sdk.core.presentation.extension.makeRequestErrorSnackbar
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

/**
 * A routed screen. Its arguments hold the entry that opened it as JSON under "entry" and may hold
 * the link to show under "link"; the screen loads its data in [reloadData].
 */
open class YLBaseFragment : YLFragment() {

    /**
     * The entry that opened this screen, or null when the arguments carry none.
     */
    val tabbarEntry: YLTabbarJSON.Entry? by lazy {
        arguments?.getString(ARGUMENT_ENTRY)?.let {
            YLGsonUtil.gson().fromJson(it, YLTabbarJSON.Entry::class.java)
        }
    }

    /**
     * The link this screen shows: the "link" argument when given, else the entry's first link, else
     * an empty link.
     */
    val tabbarLink: YLLink by lazy {
        arguments?.getString(ARGUMENT_LINK)?.let {
            YLGsonUtil.gson().fromJson(it, YLLink::class.java)
        } ?: tabbarEntry?.link?.firstOrNull() ?: YLLink()
    }

    private var reloadDataErrorSnackbar: Snackbar? = null

    /**
     * Loads the screen's data again. Subclasses start their loading here and call super, which
     * takes down a reload prompt still shown.
     */
    open fun reloadData() {
        reloadDataErrorSnackbar?.dismiss()
        reloadDataErrorSnackbar = null
    }

    open fun showReloadDataError() {
        showReloadDataErrorSnackbar()
    }

    /**
     * Sends the screen view of this screen; screens that are tracked override it.
     */
    open fun sendScreenTracking(title: String?, id: String?) = Unit

    /**
     * Tells the user the data could not be loaded, with an action that reloads it.
     */
    fun showReloadDataErrorSnackbar() {
        val activity = activity ?: return
        val view = view ?: return
        reloadDataErrorSnackbar?.dismiss()
        reloadDataErrorSnackbar = activity.makeRequestErrorSnackbar(view) { reloadData() }.also { it.show() }
    }

    /**
     * Tells the user the network is down, unless a warning of a wider [target] is already shown.
     */
    fun showNetworkWarningSnackbar(target: SnackbarWarningTarget) {
        val activity = activity ?: return
        val view = view ?: return
        val application = activity.application as? BaseApplication ?: return
        activity.makeNetworkWarningSnackbar(application, view, target) { reloadData() }?.show()
    }

    fun hideProgressDialog() {
        activity?.hideProgressDialog()
    }

    companion object {
        private const val ARGUMENT_ENTRY = "entry"
        private const val ARGUMENT_LINK = "link"
    }
}
