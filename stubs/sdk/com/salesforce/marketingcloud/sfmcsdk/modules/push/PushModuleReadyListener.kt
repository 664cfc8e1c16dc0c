// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud): no registry
// here serves it. Written from the app's callers (YLMarketingCloud, app/push/*); it keeps what it
// is given and sends nothing.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

/** Called with the push module once the SDK has it. */
fun interface PushModuleReadyListener {
    fun ready(pushModuleInterface: PushModuleInterface)
}
