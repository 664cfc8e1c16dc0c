// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud): no registry
// here serves it. Written from the app's callers (YLMarketingCloud, app/push/*); it keeps what it
// is given and sends nothing.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

/**
 * The configured SDK. Requests made before [configure] wait for it and run once it is done.
 */
class SFMCSdk private constructor(internal val config: SFMCSdkModuleConfig) {
    val identity = Identity()

    private val pushModule: PushModuleInterface? = config.pushModuleConfig?.let { PushModule(it) }

    /** Hands the push module to the listener; without a configured push module nothing is called. */
    fun mp(listener: PushModuleReadyListener) {
        pushModule?.let { listener.ready(it) }
    }

    private class PushModule(val config: MarketingCloudConfig) : PushModuleInterface {
        override val pushMessageManager = PushMessageManager()
    }

    companion object {
        private val lock = Any()
        private var instance: SFMCSdk? = null
        private val pending = ArrayList<(SFMCSdk) -> Unit>()

        fun configure(context: Context, config: SFMCSdkModuleConfig, listener: (InitializationStatus) -> Unit) {
            val sdk = SFMCSdk(config)
            val waiting = synchronized(lock) {
                instance = sdk
                pending.toList().also { pending.clear() }
            }
            // Always reports success, at once and on the caller's thread; the SDK configures in
            // the background and can report a failure status.
            listener(InitializationStatus(InitializationStatus.SUCCESS))
            waiting.forEach { it(sdk) }
        }

        fun requestSdk(request: (SFMCSdk) -> Unit) {
            val sdk = synchronized(lock) {
                instance ?: run {
                    pending.add(request)
                    null
                }
            }
            sdk?.let(request)
        }
    }
}
