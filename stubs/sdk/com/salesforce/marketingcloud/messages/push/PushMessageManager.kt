// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud): no registry
// here serves it. Written from the app's callers (YLMarketingCloud, app/push/*); it keeps what it
// is given and sends nothing.
package com.salesforce.marketingcloud.messages.push

import com.google.firebase.messaging.RemoteMessage

/** Takes the device's push token and the push messages meant for Marketing Cloud. */
class PushMessageManager internal constructor() {
    /** The last token handed over, or null before any. */
    internal var pushToken: String? = null
        private set

    private val messages = ArrayList<RemoteMessage>()

    /** The Marketing Cloud messages handed over, in order. */
    internal val handledMessages: List<RemoteMessage>
        get() = messages.toList()

    fun setPushToken(token: String) {
        pushToken = token
    }

    /** Keeps a Marketing Cloud message; true when the message was one. No notification is shown. */
    fun handleMessage(message: RemoteMessage): Boolean {
        if (!isMarketingCloudPush(message)) {
            return false
        }
        messages.add(message)
        return true
    }

    companion object {
        // Marketing Cloud marks its pushes with this data key and value.
        private const val SOURCE_KEY = "_sid"
        private const val SOURCE_VALUE = "SFMC"

        fun isMarketingCloudPush(message: RemoteMessage): Boolean = message.data[SOURCE_KEY] == SOURCE_VALUE
    }
}
