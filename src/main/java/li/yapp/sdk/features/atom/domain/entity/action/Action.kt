/*
 * A tap target, holding its link and routing data.
 */
package li.yapp.sdk.features.atom.domain.entity.action

import android.net.Uri

/**
 * Where a tap leads: the link, its MIME type and its rel, handed to the router as they are. An
 * action with no link does nothing.
 */
data class Action(
    val uri: Uri,
    val mimeType: String,
    val rel: String,
) {
    /**
     * False only for Uri.EMPTY, which toUri gives for a missing or empty link.
     */
    val hasAction: Boolean
        get() = uri != Uri.EMPTY

    companion object {
        val EMPTY = Action(Uri.EMPTY, "", "")
    }
}
