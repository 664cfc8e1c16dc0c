/*
 * Handles a notification-click broadcast by building a push message from the intent. Type-2
 * messages are passed to separate handling; all others are tracked as clicks and launch the
 * message's own intent. Before launch, that intent keeps an explicit component only if it names
 * this app's package, and its URI grant flags are removed.
 */
package io.karte.android.notifications

import actions.NotificationActions
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import logging.LogWriter
import push.PushMessage
import tracking.PushTracker

/**
 * メッセージのレシーバー。
 */
class MessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        LogWriter.debug("Karte.MessageReceiver", "Received notification click. Intent=" + intent, null)
        val notif = PushMessage(intent)

        // 種別が2のメッセージは専用の処理に渡し、ここで終了する
        if (notif.type == 2) {
            NotificationActions.handle(notif)
            return
        }

        // クリックをトラッキング
        PushTracker.trackClick(notif)

        // コンポーネント名のバインドがあるときはcomponentを指定する。
        val intent = notif.intent
        val name = intent.getStringExtra("krt_component_name")
        // Removed so that the launched activity never receives the binding extra.
        intent.removeExtra("krt_component_name")
        val component = name?.let { ComponentName.unflattenFromString(it) }
        if (component != null && component.packageName == context.packageName) {
            intent.component = component
        } else {
            // A missing, unparsable or foreign-package name leaves the intent to implicit
            // resolution.
            intent.component = null
        }
        intent.removeFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        )
        context.startActivity(intent)
    }
}
