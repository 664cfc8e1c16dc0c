/*
 * Answers questions about the app from the SKU stored in YLDefaultManager.
 */
package li.yapp.sdk.core.util

import li.yapp.sdk.config.YLDefaultManager

/**
 * What the SKU the app last ran as says about the app.
 */
class SKUUtil(private val manager: YLDefaultManager) {

    /**
     * A QA build (its SKU starts with "QA") runs on test devices, where mock locations are allowed.
     */
    fun isQAApp(): Boolean = manager.sku.startsWith(QA_PREFIX, ignoreCase = true)

    companion object {
        // Matched at the start of the SKU, ignoring case, so "qa" and "Qa" prefixes also count.
        private const val QA_PREFIX = "QA"
    }
}
