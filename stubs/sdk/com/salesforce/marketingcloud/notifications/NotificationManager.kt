// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud): no registry
// here serves it. Written from the app's callers (YLMarketingCloud, app/push/*); it keeps what it
// is given and sends nothing.
package com.salesforce.marketingcloud.notifications

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import org.json.JSONException
import org.json.JSONObject
import android.app.NotificationManager as SystemNotificationManager

class NotificationManager private constructor() {

    /** Gives the PendingIntent a tap on a message's notification starts. */
    fun interface NotificationLaunchIntentProvider {
        fun getNotificationPendingIntent(context: Context, message: NotificationMessage): PendingIntent?
    }

    /** Gives the id of the channel a message's notification is posted on. */
    fun interface NotificationChannelIdProvider {
        fun getNotificationChannelId(context: Context, message: NotificationMessage): String
    }

    companion object {
        /** The intent extra that carries a message, its custom keys as a JSON object in UTF-8. */
        const val EXTRA_MESSAGE = "com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE"
        private const val DEFAULT_CHANNEL_ID = "com.salesforce.marketingcloud.DEFAULT_CHANNEL"
        private const val DEFAULT_CHANNEL_NAME = "Marketing"

        /** Makes (or keeps) the default channel and returns its id. */
        fun createDefaultNotificationChannel(context: Context): String {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = context.getSystemService(SystemNotificationManager::class.java)
                if (manager != null && manager.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
                    manager.createNotificationChannel(
                        NotificationChannel(DEFAULT_CHANNEL_ID, DEFAULT_CHANNEL_NAME, SystemNotificationManager.IMPORTANCE_DEFAULT)
                    )
                }
            }
            return DEFAULT_CHANNEL_ID
        }

        /** The message an intent from a notification carries, or null where it carries none. */
        fun extractMessage(intent: Intent): NotificationMessage? {
            val bytes = intent.getByteArrayExtra(EXTRA_MESSAGE) ?: return null
            return try {
                val json = JSONObject(String(bytes, Charsets.UTF_8))
                val keys = LinkedHashMap<String, String>()
                json.keys().forEach { key -> keys[key] = json.optString(key) }
                NotificationMessage(keys)
            } catch (e: JSONException) {
                null
            }
        }
    }
}
