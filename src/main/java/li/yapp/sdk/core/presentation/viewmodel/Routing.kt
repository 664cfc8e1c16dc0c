/*
 * Opens an in-app screen described by a routing link: the path alone picks the screen, and the
 * referer is passed along. The companion object holds the referer value used for the navigation
 * menu.
 */
package li.yapp.sdk.core.presentation.viewmodel

import android.content.Context
import android.content.Intent
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.support.YLRakutenPointCard

/**
 * An in-app destination named as a `native://routing/<path>` link, opened from places that are
 * not links themselves (a navigation bar button).
 */
class Routing(
    val scheme: Scheme,
    val host: Host,
    val path: Path,
) {
    /**
     * Scheme and host describe the form of the link; execute never reads them.
     */
    sealed class Scheme {
        sealed class YLTransform : Scheme() {
            object Native : YLTransform()
        }
    }

    enum class Host {
        Routing,
    }

    enum class Path {
        /** The Rakuten point card's barcode screen. */
        ROUTING_RAKUTEN,
    }

    /**
     * Opens the destination; [referer] tells the opened screen where the user came from.
     */
    fun execute(context: Context, referer: String) {
        // The when must cover every Path, so a new path will not compile until it is given a
        // screen. A null intent means nothing is started.
        val intent = when (path) {
            Path.ROUTING_RAKUTEN -> YLRakutenPointCard.newBarcodeIntent(context)
        } ?: return
        intent.putExtra(YLMainActivity.INTENT_REFERER, referer)
        // The context may not be an activity, and starting an activity from such a context
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

/**
 * The referers the web and routed screens tell apart.
 */
object YLWebActivity {
    const val REFERER_NAVIGATION_MENU = "navigation_menu"
}
