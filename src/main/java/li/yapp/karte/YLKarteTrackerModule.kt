/*
 * Connects the app's tracker hooks to the KARTE SDK. `setup` reads the app key from resources and
 * stops early if it is empty. Otherwise it starts `KarteApp`, identifies the user, and registers a
 * listener so that later changes to either stored ID send a new identify. `dispose` removes that
 * listener and clears the stored context. Event and view calls turn their maps into JSON for
 * `Tracker`.
 */
package li.yapp.karte

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import com.google.firebase.messaging.RemoteMessage
import io.karte.android.KarteApp
import li.yapp.appDCE55DA0.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.support.YLKarteTracker
import io.karte.android.notifications.MessageHandler
import io.karte.android.notifications.registerFCMToken
import org.json.JSONObject
import io.karte.android.tracking.Tracker
import io.karte.android.core.usersync.UserSync

internal class YLKarteTrackerModule: YLKarteTracker() {
    /**
     * Set in `setup` and cleared in `dispose`; while it is null the listener returns without doing
     * anything.
     */
    private var appContext: Context? = null

    private val valueListener = object: YLDefaultManager.ValueUpdateListener {
        override fun onValueUpdate(item: YLDefaultManager.Item, value: String?) {
            val c = appContext ?: return

            // Only non-null updates to these two items trigger a re-identify; updates to any other
            // item are ignored.
            if (value != null && (item == YLDefaultManager.Item.KarteId || item == YLDefaultManager.Item.ExternalMemberId)) {
                identify(c)
            }
        }
    }

    override fun setup(context: Context) {
        appContext = context.applicationContext

        val appKey = context.getString(R.string.karte_app_key)
        // With an empty key the SDK is not set up and no listener is added, but `appContext` has
        // already been assigned above.
        if (appKey.isEmpty()) {
            return
        }

        KarteApp.setup(
                context = context,
                appKey = appKey,
        )

        identify(context)

        // The listener is added last, after the first identify, so only later value changes go
        // through it.
        YLDefaultManager.getInstance(context).valueUpdateListeners.add(valueListener)
    }

    override fun dispose() {
        super.dispose()
        // A module that never ran `setup` has no context here, so there is nothing to unregister.
        val c = appContext ?: return

        val yl = YLDefaultManager.getInstance(c)
        yl.valueUpdateListeners.remove(valueListener)

        appContext = null
    }

    override fun isEnabled(context: Context): Boolean {
        return context.getString(R.string.karte_app_key).isNotEmpty()
    }

    override fun handleMessage(context: Context, message: RemoteMessage): Boolean {
        return MessageHandler.handleMessage(context, message)
    }

    override fun registerFCMToken(token: String?) {
        if (token != null) {
            KarteApp.registerFCMToken(token)
        }
    }

    override fun identify(context: Context) {
        val yl = YLDefaultManager.getInstance(context)

        try {
            val data = JSONObject()

            // `externalMemberId` becomes `user_id` and `karteId` becomes `yappli_id`, and each is
            // left out when empty. With both IDs empty, an empty object is sent.
            var id = yl.externalMemberId
            if (id.isNotEmpty()) {
                data.put("user_id", id)
            }

            id = yl.karteId
            if (id.isNotEmpty()) {
                data.put("yappli_id", id)
            }

            Tracker.identify(data)
        } catch (ex: Exception) {
            // 送信に失敗しても無視する
        }
    }

    override fun track(context: Context, name: String, values: Map<String, Any>) {
        // The map's entries become the event's JSON fields; `view` below builds its payload the
        // same way.
        val json = JSONObject(values)
        Tracker.track(name, json)
    }

    override fun view(context: Context, name: String, values: Map<String, Any>) {
        val json = JSONObject(values)
        Tracker.view(name, json)
    }

    override fun onWebViewPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The sync script is injected on every page start, and only when a WebView is given.
        if (view != null) {
            // __karte_ntvsync にユーザ情報を埋め込む
            UserSync.setUserSyncScript(view)
        }
    }
}
