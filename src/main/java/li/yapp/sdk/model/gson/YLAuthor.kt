/*
 * Gson sets name; without the key it stays empty.
 */
package li.yapp.sdk.model.gson

import androidx.annotation.Keep

/**
 * The author of an entry, such as a book's writer or a song's artist.
 */
@Keep
class YLAuthor {
    var name: String = ""
}
