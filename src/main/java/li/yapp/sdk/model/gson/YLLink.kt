package li.yapp.sdk.model.gson

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A link of the content server's JSON: the address (href), its MIME type, which decides the screen
 * that opens it, its relation to the entry (rel, e.g. "via" or "related") and a title.
 *
 * href is a plain field as Java callers read and write it directly. Parcelable so that screens can
 * carry links in their arguments.
 */
@Keep
@Parcelize
class YLLink(
    @JvmField var href: String = "",
    var type: String = "",
    var rel: String = "",
    var title: String = "",
) : Parcelable
