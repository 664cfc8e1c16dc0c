/*
 * Posts local notifications for push, silent, geofence, debug and startup triggers, broadcasts
 * them inside the app, and logs them in a local SQLite table. Most triggers go through
 * findNotificationEntryAndNotifyMessage, which syncs notification data, reconnects geofences,
 * picks an entry and hands it to notifyMessageWithEntry. That method applies do-not-disturb and
 * frequency rules, shows a notification unless the call is a startup action, broadcasts the entry,
 * fires a push event or a geo analytics event, and saves non-push entries. notifyGCMMessage skips
 * the lookup and the rules. showNotification picks channels by the same string ids that
 * createNotificationChannel registers.
 */
package li.yapp.sdk.features.notification

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.provider.Settings
import androidx.core.app.ComponentActivity
import androidx.core.app.NotificationCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import li.yapp.sdk.R
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.config.YLGeoFenceManager
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase
import li.yapp.sdk.core.extension.ellipsize
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.rx.request.RequestCacheObservable
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLISO8601Date
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.notification.data.db.YLNotificationLog
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.entity.findById
import li.yapp.sdk.features.notification.domain.entity.findByNumber
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.core.content.getSystemService
import java.util.Date

class YLNotifier(
    private val notificationUseCase: YLNotificationUseCase,
    private val firebaseCloudMessagingUseCase: FirebaseCloudMessagingUseCase,
    private val context: Context,
) {
    companion object {
        private const val TAG = "YLNotifier"

        /**
         * Used as a setDefaults bit mask: 7 is sound (1) + vibrate (2) + lights (4). In
         * showNotification it falls into the else branch, so it selects the default channel.
         */
        const val NOTIFICATION_DEFAULT = 7
        const val NOTIFICATION_CLICK = 0
    }

    /**
     * Every call posts with notification id 0, so a new notification replaces the one already
     * shown. Tapping it opens YLSplashActivity with the identifier in the "notificationIdentifier"
     * extra.
     */
    fun showNotification(message: String, id: String?, notificationPresentation: Int, image: Bitmap?) {
        // Without a NotificationManager the call returns and nothing is shown.
        val manager = context.getSystemService<NotificationManager>() ?: return
        val title = context.getString(R.string.app_name)

        val intent = Intent(context, YLSplashActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP makes an existing splash instance receive the intent
            // instead of stacking a new one.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("notificationIdentifier", id)
        }

        // The fixed request code 0 with FLAG_UPDATE_CURRENT means the one pending intent has its
        // extras overwritten by the latest id. This matches the single replaced notification.
        // Android 12+ requires a mutability flag, hence FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Example: 0 picks the silent channel, exactly DEFAULT_VIBRATE (2) picks the vibrate
        // channel, and any other value, 7 included, picks the default channel.
        val channelId = when (notificationPresentation) {
            0 -> {
                R.string.notification_channel_silent_id
            }

            NotificationCompat.DEFAULT_VIBRATE -> {
                R.string.notification_channel_vibrate_id
            }

            else -> {
                R.string.notification_channel_default_id
            }
        }
            .let { context.getString(it) }

        // Without an image, the expanded text is cut by ellipsize(110). With an image, the full
        // message becomes the picture's summary.
        val style = if (image == null) {
            NotificationCompat.BigTextStyle().bigText(
                message.ellipsize(110)
            )
        } else {
            // Casting null fixes which bigLargeIcon overload is called. Passing null hides the
            // large icon while the picture is expanded.
            NotificationCompat.BigPictureStyle().bigPicture(image).bigLargeIcon(null as Bitmap?).setSummaryText(
                message
            )
        }

        val builder = NotificationCompat.Builder(context, channelId).also { b ->
            b.priority = NotificationCompat.PRIORITY_HIGH
            b.setContentIntent(pendingIntent)
            val now = System.currentTimeMillis()
            b.setWhen(now)
            b.setSmallIcon(R.drawable.notification_small)
            b.setLargeIcon(image)
            b.setTicker(title)
            b.setContentTitle(title)
            b.setContentText(message)
            b.setStyle(style)
            // setDefaults also turns on FLAG_SHOW_LIGHTS when DEFAULT_LIGHTS is set
            b.setDefaults(notificationPresentation)
            // The notification is dismissed when tapped.
            b.setAutoCancel(true)
        }

        manager.notify(0, builder.build())
    }

    /**
     * False when the sync fails, when geoPushSettings is null, or when it is empty. Each call runs
     * a full sync.
     */
    private suspend fun fetchHasGeoPushSettings(): Boolean {
        return notificationUseCase.syncNotificationData()
            .getOrNull()
            ?.geoPushSettings
            ?.isNotEmpty() == true
    }

    /**
     * The entry is sent as Gson JSON under "Entry". notifyGCMMessage uses the same action but puts
     * only "entry_id", so receivers must handle both extras.
     */
    fun broadcastNotification(entry: YLNotificationJSON.Entry) {
        Intent("INTENT_FILTER_NOTIFICATION")
            .also { intent ->
                intent.putExtra(("Entry"), YLGsonUtil.gson().toJson(entry))
            }
            .let { intent -> LocalBroadcastManager.getInstance(context).sendBroadcast(intent) }
    }

    /**
     * A non-empty gcmNumber is matched by id when it starts with "urn:yappli:" and by number
     * otherwise. With no number, the first PUSH item in the history is used, and only if it is not
     * yet read. isStartup is passed on as the action flag.
     */
    fun findNotificationEntryAndNotifyMessage(gcmNumber: String?, notificationPresentation: Int, isStartup: Boolean, activity: Activity?) {
        // Without an Activity that is a ComponentActivity (the silent and debug callers pass null),
        // the lookup runs in the process's scope.
        val scope = (activity as? ComponentActivity)?.lifecycleScope ?: ProcessLifecycleOwner.get().lifecycleScope
        // The block waits until the owner is at least CREATED. With an activity scope it is
        // cancelled when that activity is destroyed.
        scope.launchWhenCreated {
            // A failed sync ends the lookup silently: no geofence update and no notification.
            val data = notificationUseCase.syncNotificationData().getOrElse { return@launchWhenCreated }
            // Geofences are reconnected from the synced settings on every lookup, before an entry
            // is chosen.
            YLGeoFenceManager.connectGeoFence(context, ArrayList(data.geoPushSettings!!.map { it.entry }))

            val isGCM = !gcmNumber.isNullOrEmpty()
            val entry: YLNotificationJSON.Entry? = if (isGCM) {
                if (gcmNumber!!.startsWith("urn:yappli:")) {
                    data.notificationHistory.findById(gcmNumber)?.entry
                } else {
                    data.notificationHistory.findByNumber(gcmNumber)?.entry
                }
            } else {
                val item = data.notificationHistory.firstOrNull { item -> item.type == NotificationItem.Type.PUSH }
                // If the read-state check fails, getOrElse treats the item as read, so nothing is
                // shown.
                item ?.takeUnless { notificationUseCase.isReadNotification(item.id).getOrElse { true } }?.entry
            }
            if (entry != null) {
                notifyMessageWithEntry(entry, notificationPresentation, isStartup)
            }
        }
    }

    /**
     * Runs in a fixed order. First, notification permission on Android 13+, requested only if not
     * yet granted, with a token refresh once it is granted. Then, only if geo push settings exist,
     * fine and coarse location. Background location comes last, in its own request, and only after
     * both foreground permissions are granted on Android 10+.
     */
    suspend fun checkPermissions(pm: PermissionManager, isRequestPostNotificationPermissions: Boolean = true, isRequestBackgroundLocationPermissions: Boolean = true) {
        if (isRequestPostNotificationPermissions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationPermissions = listOf(PermissionManager.Permission.POST_NOTIFICATIONS)
            val states = pm.checkPermissionStates(notificationPermissions)
            if (states.requireRequestPermissions.isNotEmpty()) {
                val result = pm.requestPermissions(notificationPermissions)
                if (result.grantedPermissions.isNotEmpty()) {
                    firebaseCloudMessagingUseCase.updateToken()
                }
            }
        }

        // Short-circuit: the network sync in fetchHasGeoPushSettings runs only when background
        // location is wanted.
        val isNeededBgLocationPermission = isRequestBackgroundLocationPermissions && fetchHasGeoPushSettings()
        if (!isNeededBgLocationPermission) return

        val requestPermissions = buildList<PermissionManager.Permission> {
            add(PermissionManager.Permission.ACCESS_FINE_LOCATION)
            add(PermissionManager.Permission.ACCESS_COARSE_LOCATION)
        }
        val result = pm.requestPermissionsIfNeed(requestPermissions)
        if (result.allGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pm.requestPermissionsIfNeed(listOf(PermissionManager.Permission.ACCESS_BACKGROUND_LOCATION))
        }
    }

    /**
     * All three channels share IMPORTANCE_DEFAULT and differ only in vibration, lights and sound.
     * Android keeps a channel's behavior once it exists, so editing these settings does not change
     * channels already created on a device unless the id changes.
     */
    fun createNotificationChannel() {
        val manager = context.getSystemService<NotificationManager>() ?: return

        manager.createNotificationChannel(
            NotificationChannel(
                context.getString(R.string.notification_channel_default_id),
                context.getString(R.string.notification_channel_default_description),
                NotificationManager.IMPORTANCE_DEFAULT
            ).also {
                it.enableVibration(true)
                it.enableLights(true)
                it.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            }
        )
        manager.createNotificationChannel(
            NotificationChannel(
                context.getString(R.string.notification_channel_vibrate_id),
                context.getString(R.string.notification_channel_vibrate_description),
                NotificationManager.IMPORTANCE_DEFAULT
            ).also {
                it.enableVibration(true)
                it.enableLights(false)
                it.setSound(null, null)
            }
        )
        manager.createNotificationChannel(
            NotificationChannel(
                context.getString(R.string.notification_channel_silent_id),
                context.getString(R.string.notification_channel_silent_description),
                NotificationManager.IMPORTANCE_DEFAULT
            ).also {
                it.enableVibration(false)
                it.enableLights(false)
                it.setSound(null, null)
            }
        )
    }

    /**
     * Returns false to suppress. This happens when now falls in any do-not-disturb interval, or
     * when a positive frequency window has not passed. Example: frequencySec 3600, last notified
     * 1800 s ago → lastNotified + 3,600,000 > now → false. The frequency check and
     * setReadNotification run only when type is non-empty.
     */
    private suspend fun isNotDisturbedAndSetLastNotify(type: String, eid: String?, frequencySec: Int, doNotDisturbs: List<YLISO8601Date>): Boolean {
        // do not disturb チェック
        val now = Date()
        for (doNotDisturb in doNotDisturbs) {
            // Only interval dates (isTerm) can block. Other dates in the list are ignored.
            if (doNotDisturb.isTerm && doNotDisturb.inRange(now)) {
                return false
            }
        }

        // 頻度チェック
        if (type.isNotEmpty() && eid != null) {
            val currentMs = System.currentTimeMillis()
            val lastNotified = YLDefaultManager.getInstance(context).getLastNotificationTime(type, eid)
            if (frequencySec > 0 && (lastNotified + frequencySec * 1000) > currentMs) {
                return false
            }
            // Marking is reached only when the notification is allowed, so suppressed entries stay
            // unmarked.
            notificationUseCase.setReadNotification(eid, type)
        }
        return true
    }

    /**
     * Collects rules from the entry's categories by scheme. The type comes from "?type". The
     * frequency comes from a relative date in "?frequency", and -1 means no limit. Intervals come
     * from "?do-not-disturb". Without categories or an id, type stays empty, so only an empty
     * do-not-disturb list is checked and the result is true.
     */
    private suspend fun isNotDisturbedAndSetLastNotify(entry: YLNotificationJSON.Entry): Boolean {
        var type = ""
        var frequency = -1
        val doNotDisturbs: MutableList<YLISO8601Date> = ArrayList()

        if (entry.category.isNotEmpty() && entry.id.isNotEmpty()) {
            for (c in entry.category) {
                if (c.term.isEmpty() || c.scheme.isEmpty()) continue
                val term = c.term
                val scheme = c.scheme

                if (term.isEmpty()) continue
                if (scheme.contains("/ns/notification?type")) {
                    type = term
                } else if (scheme.contains("/ns/notification?frequency")) {
                    val date = YLISO8601Date.parse(term)
                    if (date.isRelative) frequency = date.relativeSeconds
                } else if (scheme.contains("/ns/notification?do-not-disturb")) {
                    // Only terms with exactly one "/" (start/end) are parsed. For example, "a/b/c"
                    // splits into 3 parts and is dropped.
                    if (term.split("/").size == 2) doNotDisturbs.add(YLISO8601Date.parse(term))
                }
            }
        }

        return isNotDisturbedAndSetLastNotify(type, entry.id, frequency, doNotDisturbs)
    }

    /**
     * Shows the notification directly, without a data sync, do-not-disturb or frequency checks, or
     * logging.
     */
    fun notifyGCMMessage(idNumber: String?, message: String?, image: Bitmap? = null) {
        // message が nil や　空文字列なら無視する
        // idNumber も nil や　空文字列なら無視する
        if (message == null || message.isEmpty() || idNumber == null || idNumber.isEmpty()) return

        // 通知出す (notifyのpresentationsをdefaultに)
        showNotification(message, idNumber, NOTIFICATION_DEFAULT, image)

        // intentでイベントを飛ばす
        val intent = Intent("INTENT_FILTER_NOTIFICATION")
        intent.putExtra("entry_id", idNumber)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun notifyGCMSilent(requestCacheObservable: RequestCacheObservable) {
        // Silent push: no id, so the lookup takes the newest unread PUSH item. Presentation 0
        // picks the silent channel, and no activity means the process scope is used.
        findNotificationEntryAndNotifyMessage(null, 0, false, null)
    }

    suspend fun notifyGeoMessage(entry: YLNotificationJSON.Entry) {
        // Geo entries are already known, so no lookup is done. They still pass the do-not-disturb
        // and frequency rules.
        notifyMessageWithEntry(entry, NOTIFICATION_DEFAULT, false)
    }

    fun notifyMessageOnDebug(notificationIdentifier: String) {
        findNotificationEntryAndNotifyMessage(notificationIdentifier, NOTIFICATION_DEFAULT, false, null)
    }

    fun notifyMessageOnStartup(notificationIdentifier: String?, activity: Activity?) {
        // isStartup true suppresses the system notification. The entry is still broadcast, evented
        // and logged.
        findNotificationEntryAndNotifyMessage(notificationIdentifier, NOTIFICATION_DEFAULT, true, activity)
    }

    /**
     * The rules run first. Entries with an empty summary skip display, broadcast and events, but
     * still reach the save step.
     */
    suspend fun notifyMessageWithEntry(entry: YLNotificationJSON.Entry, notificationPresentation: Int, action: Boolean) {
        if (!isNotDisturbedAndSetLastNotify(entry)) return
        if (entry.summary.isNotEmpty()) {
            if (!action) {
                showNotification(entry.summary ?: "", entry.id, notificationPresentation, null)
            }

            // intentでイベントを飛ばす
            broadcastNotification(entry)

            entry.toString()
            if (entry.category != null) {
                // Only the first category whose term is "push" or "geofence" triggers an event, so
                // each entry yields at most one event.
                for (category in entry.category) {
                    val term = category.term
                    if (term == "push") {
                        // push通知イベントの発行
                        val eventEntry = YLNotificationJSON.Entry()
                        eventEntry.id = entry.id
                        eventEntry.title = entry.title
                        eventEntry.summary = entry.summary
                        eventEntry.content = entry.content
                        eventEntry.setUpdated(entry.getUpdated())
                        eventEntry.cellType = entry.cellType
                        eventEntry.category = entry.category
                        eventEntry.link = entry.link
                        notificationUseCase.notifyPushEvent(eventEntry)
                        break
                    } else if (term == "geofence") {
                        AnalyticsManager.sendEventGeoPushNotify(context, entry.summary)
                        break
                    }
                }
            }
        }

        // Entryをdbに保存する
        val isInside = entry.category
            ?.any {
                // Example: categories [geofence] → any is false → saved. [push] → not saved. A
                // null category list gives null == false, which is false → not saved.
                it?.term == "push"
                // true を返した時に除外される
            } == false
        // true を返した時に保存される
        if (isInside) {
            saveNotifiedEntry(entry)
        }
    }

    /**
     * Trims the log when the count is exactly 200, keeping the 100 highest ids. It then inserts
     * the entry as JSON with its id and the current time, unless a row with the same entry_id
     * already exists.
     */
    fun saveNotifiedEntry(entry: YLNotificationJSON.Entry) {
        YLNotificationLog(context).writableDatabase.use { db ->
            // ログ数のチェック
            db.rawQuery("select count(id) from notifications limit 200", null).use { c ->
                c.moveToLast()
                if (c.getInt(0) == 200) {
                    db.execSQL("delete from notifications where id not in (select id from notifications order by id DESC LIMIT 100);")
                }
            }

            // 保存対象のEntryがすでにDBに保存されてるかどうかを確認
            val isExist = db.query("notifications", arrayOf("count(id)"), "entry_id=?", arrayOf(entry.id),null, null, null)
                .use {
                    it.moveToLast()
                    val count = it.getInt(0)
                    count != 0
                }
            // 保存されてなければ、DBに保存
            if (!isExist) {
                val cv = ContentValues()
                cv.put("entry", YLGsonUtil.gson().toJson(entry))
                cv.put("entry_id", entry.id)
                cv.put("updated_at", YLISO8601Date.currentString())
                db.insert("notifications", null, cv)
            }
        }
    }
}
