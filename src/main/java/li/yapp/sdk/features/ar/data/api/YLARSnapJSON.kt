/*
 * Gson model of the AR snap screen: a Feed of plain YLEntry items, with @Keep preserving the names
 * that parsing relies on.
 */
package li.yapp.sdk.features.ar.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The AR snap screen's layout: its feed of stickers, read by the AR snap module.
 */
@Keep
class YLARSnapJSON {
    var feed = Feed()

    @Keep
    class Feed : YLFeed<YLEntry>()
}
