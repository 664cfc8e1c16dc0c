// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud): no registry
// here serves it. Written from the app's callers (YLMarketingCloud, app/push/*); it keeps what it
// is given and sends nothing.
package com.salesforce.marketingcloud.sfmcsdk

/** How configuring the SDK ended: [SUCCESS] or [FAILURE]. */
class InitializationStatus internal constructor(val status: Int) {
    override fun toString() = "InitializationStatus(status=$status)"

    companion object {
        internal const val SUCCESS = 1
        internal const val FAILURE = -1
    }
}
