package li.yapp.sdk.core.util

import li.yapp.sdk.config.YLDefaultManager

/**
 * Reads the SKU the app runs under (kept by [YLDefaultManager] with the activation); it tells the
 * QA app, in which testers run apps' content, from the apps themselves.
 */
class SKUUtil(private val manager: YLDefaultManager) {

    /** True when the app runs under the QA SKU; an app not activated yet has no SKU. */
    fun isQAApp(): Boolean = manager.sku.equals(QA_SKU, ignoreCase = true)

    companion object {
        private const val QA_SKU = "QA"
    }
}
