// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud): no registry
// here serves it. Written from the app's callers (YLMarketingCloud, app/push/*); it keeps what it
// is given and sends nothing.
package com.salesforce.marketingcloud.notifications

/** How the module's notifications look: their small icon, launch intent and channel. */
class NotificationCustomizationOptions private constructor(
    internal val smallIconResId: Int,
    internal val launchIntentProvider: NotificationManager.NotificationLaunchIntentProvider?,
    internal val channelIdProvider: NotificationManager.NotificationChannelIdProvider?,
) {
    companion object {
        /**
         * Only the three-argument form is here; the SDK also has a create that takes just the
         * small icon.
         */
        fun create(
            smallIconResId: Int,
            launchIntentProvider: NotificationManager.NotificationLaunchIntentProvider?,
            channelIdProvider: NotificationManager.NotificationChannelIdProvider?,
        ) = NotificationCustomizationOptions(smallIconResId, launchIntentProvider, channelIdProvider)
    }
}
