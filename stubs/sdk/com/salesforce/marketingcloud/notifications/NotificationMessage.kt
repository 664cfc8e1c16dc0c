// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud): no registry
// here serves it. Written from the app's callers (YLMarketingCloud, app/push/*); it keeps what it
// is given and sends nothing.
package com.salesforce.marketingcloud.notifications

/** A message the module shows as a notification; the campaign's custom keys ride along with it. */
class NotificationMessage internal constructor(private val customKeys: Map<String, String>) {
    /**
     * Only the custom keys are here; the SDK's message also gives its id, title, alert text and
     * URL.
     */
    fun customKeys(): Map<String, String> = customKeys
}
