// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud): no registry
// here serves it. Written from the app's callers (YLMarketingCloud, app/push/*); it keeps what it
// is given and sends nothing.
package com.salesforce.marketingcloud.sfmcsdk

import com.salesforce.marketingcloud.MarketingCloudConfig

/** The modules the SDK is configured with; here only the push module. */
class SFMCSdkModuleConfig private constructor(internal val pushModuleConfig: MarketingCloudConfig?) {

    /**
     * Takes only the push module; the SDK's builder also takes a CDP module config.
     */
    class Builder {
        private var pushModuleConfig: MarketingCloudConfig? = null

        fun setPushModuleConfig(config: MarketingCloudConfig) = apply { pushModuleConfig = config }

        fun build() = SFMCSdkModuleConfig(pushModuleConfig)
    }
}
