/*
 * Connects the app to the Salesforce Marketing Cloud SDK. `initialize` reads the credentials from
 * string resources and configures the push module, sending notification taps to YLMainActivity.
 * The other calls reach the SDK through `SFMCSdk.requestSdk`, which hands its callback the SDK
 * instance. `getDeepLink` copies the raw notification extra into a Bundle, and `fetchDeepLink`
 * turns a "url" custom key into an in-app redirect. Firebase tokens and incoming messages are
 * passed on to the push message manager.
 */
package li.yapp.sdk.support

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.model.YLRedirectConfig

object YLMarketingCloud {
    private const val TAG = "YLMarketingCloud"

    fun initialize(application: Application) {
        Log.d(TAG, application.toString())

        val appId = application.getString(R.string.marketing_cloud_app_id)
        val accessToken = application.getString(R.string.marketing_cloud_access_token)
        val serverUrl = application.getString(R.string.marketing_cloud_server_url)
        val mid = application.getString(R.string.marketing_cloud_mid)
        // Only the exact resource value "1" enables delayed registration; "0", "true" or an empty
        // string all leave it off.
        val delayRegistrationEnabledInt = application.getString(R.string.marketing_cloud_delay_registration_enabled)
        val delayRegistrationEnabled = delayRegistrationEnabledInt == "1"

        // If any of the four required values is empty, the method returns before
        // `SFMCSdk.configure`, so the SDK is not configured by this call.
        if (appId.isEmpty() ||
            accessToken.isEmpty() ||
            serverUrl.isEmpty() ||
            mid.isEmpty()) {
            return
        }

        val builder = SFMCSdkModuleConfig.Builder()

        MarketingCloudConfig.builder().apply {
            setApplicationId(appId)
            setAccessToken(accessToken)
            setAnalyticsEnabled(true)
            setPiAnalyticsEnabled(true)
            setMarketingCloudServerUrl(serverUrl)
            setMid(mid)
            setDelayRegistrationUntilContactKeyIsSet(delayRegistrationEnabled)
            // Uses the small notification icon resource and creates the default notification
            // channel when a notification is built.
            setNotificationCustomizationOptions(
                NotificationCustomizationOptions.create(R.drawable.notification_small, null) { context, _ ->
                    NotificationManager.createDefaultNotificationChannel(context)
                }
            )
            // Tapping a notification with a URL opens YLMainActivity with ACTION_VIEW and the URL
            // stored as "item_id".
            setUrlHandler { context, url: String, _ ->
                PendingIntent.getActivity(
                    context,
                    System.currentTimeMillis().toInt(),
                    Intent(context, YLMainActivity::class.java).apply {
                        action = Intent.ACTION_VIEW
                        putExtra("item_id", url)
                    },
                    PendingIntent.FLAG_IMMUTABLE
                )
            }
        }.also {
            // The push config is built with the application and attached before `builder.build()`,
            // so it is part of the module config passed to `configure`.
            builder.setPushModuleConfig(it.build(application))
        }

        SFMCSdk.configure(
            application,
            builder.build(),
            InitStatusHandler
        )
    }

    /**
     * Returns null when the intent is null or lacks the SDK's message extra; otherwise returns a
     * Bundle with only that byte array, under the same key.
     */
    fun getDeepLink(intent: Intent?): Bundle? {
        Log.d(TAG, intent.toString())
        if (intent == null) return null

        return if (intent.hasExtra("com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE")) {
            Bundle().apply {
                putByteArray(
                    "com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE",
                    intent.getByteArrayExtra("com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE")
                )
            }
        } else {
            null
        }
    }

    fun fetchDeepLink(activity: YLMainActivity, intent: Intent?) {
        Log.d(TAG, intent.toString())
        if (intent == null) return
        // Only intents that carry a Marketing Cloud message produce a non-null message; other
        // intents are ignored.
        val message = NotificationManager.extractMessage(intent)
        if (message !== null) {
            val extras = message.customKeys()
            // The custom key "url" is treated as an item id and redirected through a fake entry
            // from the activity; a message without it does nothing.
            val itemId = extras.get("url")
            if (itemId != null) {
                YLRedirectConfig.from(activity)
                    .fakeEntry(itemId)
                    .redirect()
            }
        }
    }

    fun handleMessage(message: RemoteMessage) {
        SFMCSdk.requestSdk { sdk: SFMCSdk ->
            sdk.mp { p ->
                p.pushMessageManager.handleMessage(message)
            }
        }
    }

    /**
     * Receives the result of `configure`: status 1 and -1 get their own log lines, and any other
     * status is logged only through `toString`.
     */
    private object InitStatusHandler : Function1<InitializationStatus, Unit> {
        override fun invoke(initStatus: InitializationStatus) {
            Log.d(TAG, initStatus.toString())
            when (initStatus.status) {
                1 -> Log.d(TAG, "SFMCSdk initialization succeeded")
                -1 -> Log.d(TAG, "SFMCSdk initialization failed")
            }
        }
    }

    /**
     * Lets callers tell Marketing Cloud pushes apart from others before choosing a handler such as
     * `handleMessage`.
     */
    fun isMarketingCloudPush(message: RemoteMessage) = PushMessageManager.isMarketingCloudPush(message)

    fun onNewToken() {
        // Hands the current FCM token over to the Marketing Cloud push module.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token ->
                SFMCSdk.requestSdk { sdk ->
                    sdk.mp {
                        it.pushMessageManager.setPushToken(token)
                    }
                }
            }
    }

    /**
     * The contact key is stored as the SDK identity's profile id.
     */
    fun setContactKey(key: String) {
        SFMCSdk.requestSdk { sdk: SFMCSdk ->
            sdk.identity.setProfileId(key)
        }
    }

    /**
     * The attribute map is passed whole to the identity as profile attributes.
     */
    fun setAttributes(attributes: Map<String, String>) {
        SFMCSdk.requestSdk { sdk: SFMCSdk ->
            sdk.identity.setProfileAttributes(attributes)
        }
    }
}
