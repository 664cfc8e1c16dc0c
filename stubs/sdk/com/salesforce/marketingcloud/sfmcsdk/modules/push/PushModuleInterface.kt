// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud): no registry
// here serves it. Written from the app's callers (YLMarketingCloud, app/push/*); it keeps what it
// is given and sends nothing.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.messages.push.PushMessageManager

/** The push module, as handed to a [PushModuleReadyListener]. */
interface PushModuleInterface {
    /**
     * Only the push manager is here; the SDK's module also exposes its registration, inbox and
     * notification managers.
     */
    val pushMessageManager: PushMessageManager
}
