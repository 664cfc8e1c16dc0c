// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud): no registry
// here serves it. Written from the app's callers (YLMarketingCloud, app/push/*); it keeps what it
// is given and sends nothing.
package com.salesforce.marketingcloud

import android.app.PendingIntent
import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

/** The settings of the push module, as the app's string resources give them. */
class MarketingCloudConfig private constructor(builder: Builder, internal val context: Context) {
    internal val applicationId: String? = builder.applicationId
    internal val accessToken: String? = builder.accessToken
    internal val analyticsEnabled: Boolean = builder.analyticsEnabled
    internal val piAnalyticsEnabled: Boolean = builder.piAnalyticsEnabled
    internal val marketingCloudServerUrl: String? = builder.marketingCloudServerUrl
    internal val mid: String? = builder.mid
    internal val delayRegistrationUntilContactKeyIsSet: Boolean = builder.delayRegistrationUntilContactKeyIsSet
    internal val notificationCustomizationOptions: NotificationCustomizationOptions? = builder.notificationCustomizationOptions
    internal val urlHandler: UrlHandler? = builder.urlHandler

    /** Turns a URL opened from a message into the PendingIntent that opens it. */
    fun interface UrlHandler {
        fun handleUrl(context: Context, url: String, urlSource: String): PendingIntent?
    }

    class Builder internal constructor() {
        internal var applicationId: String? = null
        internal var accessToken: String? = null
        internal var analyticsEnabled = false
        internal var piAnalyticsEnabled = false
        internal var marketingCloudServerUrl: String? = null
        internal var mid: String? = null
        internal var delayRegistrationUntilContactKeyIsSet = false
        internal var notificationCustomizationOptions: NotificationCustomizationOptions? = null
        internal var urlHandler: UrlHandler? = null

        fun setApplicationId(applicationId: String) = apply { this.applicationId = applicationId }

        fun setAccessToken(accessToken: String) = apply { this.accessToken = accessToken }

        fun setAnalyticsEnabled(enabled: Boolean) = apply { analyticsEnabled = enabled }

        fun setPiAnalyticsEnabled(enabled: Boolean) = apply { piAnalyticsEnabled = enabled }

        fun setMarketingCloudServerUrl(url: String) = apply { marketingCloudServerUrl = url }

        fun setMid(mid: String) = apply { this.mid = mid }

        fun setDelayRegistrationUntilContactKeyIsSet(delay: Boolean) =
            apply { delayRegistrationUntilContactKeyIsSet = delay }

        fun setNotificationCustomizationOptions(options: NotificationCustomizationOptions) =
            apply { notificationCustomizationOptions = options }

        fun setUrlHandler(handler: UrlHandler) = apply { urlHandler = handler }

        /**
         * Builds with whatever was set and checks nothing; the Marketing Cloud SDK's build throws
         * when a required setting, such as the application id or access token, is missing.
         */
        fun build(context: Context) = MarketingCloudConfig(this, context.applicationContext)
    }

    companion object {
        fun builder() = Builder()
    }
}
