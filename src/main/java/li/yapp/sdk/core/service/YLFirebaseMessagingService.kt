/*
 * Handles Firebase Cloud Messaging callbacks. A new token goes to the app's use case on a
 * background coroutine and to two partner SDKs. An incoming message is offered first to Marketing
 * Cloud, then to Karte. Only a message neither of them takes is turned into a notification by
 * YLNotifier. The coroutine scope lives as long as the service.
 */
package li.yapp.sdk.core.service

import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase
import li.yapp.sdk.core.rx.request.RequestCacheObservable
import li.yapp.sdk.features.notification.YLNotifier
import li.yapp.sdk.support.YLKarteTracker
import li.yapp.sdk.support.YLMarketingCloud

/**
 * Receives the app's push messages and token changes from Firebase Cloud Messaging.
 */
class YLFirebaseMessagingService : Hilt_YLFirebaseMessagingService() {

    @Inject
    lateinit var requestCacheObservable: RequestCacheObservable

    @Inject
    lateinit var notifier: YLNotifier

    @Inject
    lateinit var firebaseCloudMessagingUseCase: FirebaseCloudMessagingUseCase

    /**
     * With SupervisorJob, one failed token update does not cancel the scope, so later updates can
     * still run.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The new token is sent to the content server and to the partner SDKs that push.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The use case runs off the callback's thread. Its failure stays inside this coroutine.
        serviceScope.launch {
            firebaseCloudMessagingUseCase.updateToken()
        }
        YLKarteTracker.registerFCMToken(token)
        YLMarketingCloud.onNewToken()
    }

    /**
     * A partner SDK's message goes to that SDK. The app's own message carries the notification's
     * id and text; a message without text asks the app to look the notification up itself.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // The order matters: Marketing Cloud messages are recognised before Karte is asked, and
        // each handled message returns before the app shows its own notification.
        if (YLMarketingCloud.isMarketingCloudPush(message)) {
            YLMarketingCloud.handleMessage(message)
            return
        }
        if (YLKarteTracker.handleMessage(this, message)) {
            return
        }
        val data = message.data
        // The notification body wins over the data payload's "message" value.
        val text = message.notification?.body ?: data[KEY_MESSAGE]
        if (text.isNullOrEmpty()) {
            // With no text to show, the notifier is handed the request cache to fetch what to
            // display.
            notifier.notifyGCMSilent(requestCacheObservable)
        } else {
            notifier.notifyGCMMessage(data[KEY_ID], text)
        }
    }

    override fun onDestroy() {
        // Cancels token updates still running, so they do not outlive the service.
        serviceScope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_MESSAGE = "message"
    }
}
