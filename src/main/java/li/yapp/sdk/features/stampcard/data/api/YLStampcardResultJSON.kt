/*
 * Gson reads the messages into this holder; notice stays null when the key is absent.
 */
package li.yapp.sdk.features.stampcard.data.api

import androidx.annotation.Keep

/**
 * The answer of a refused stamp: the messages to show.
 */
@Keep
class YLStampcardResultJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed {
        var notice: List<String>? = null
    }
}
