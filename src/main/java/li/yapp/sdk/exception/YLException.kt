package li.yapp.sdk.exception

import android.content.Context

/**
 * An error of the app's own making, whose message may be shown to the user in preview builds.
 */
open class YLException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    /**
     * The message to show; subclasses may build it from the app's resources.
     */
    open fun getMessage(context: Context): String? = message
}
