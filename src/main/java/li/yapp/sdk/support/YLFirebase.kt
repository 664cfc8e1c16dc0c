package li.yapp.sdk.support

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

/**
 * This installation's push address at Firebase Cloud Messaging.
 */
class YLFirebase {
    /**
     * The current registration token; empty when Firebase is not configured (no project, no token).
     */
    suspend fun getToken(): String =
        runCatching { FirebaseMessaging.getInstance() }.getOrNull()?.token?.await().orEmpty()

    /**
     * The sender id of the app's Firebase project; empty when Firebase is not configured.
     */
    fun getSenderId(): String =
        runCatching { FirebaseApp.getInstance().options.gcmSenderId }.getOrNull().orEmpty()
}
