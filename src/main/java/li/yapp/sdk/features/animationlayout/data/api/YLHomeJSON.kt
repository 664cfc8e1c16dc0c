/*
 * Gson fills these classes from the layout response, and @Keep stops shrinking from renaming the
 * fields it reflects on; Feed and Entry give the shared feed and entry types this layout's names.
 */
package li.yapp.sdk.features.animationlayout.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLEntry

/**
 * An animated home layout (flip, mosaic, thumbnail, circle fade, horizontal, vertical) as the
 * content server sends it: a feed whose entries are the panels, each with its image as content and
 * the link it opens.
 */
@Keep
class YLHomeJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLCommonFeed<Entry>()

    @Keep
    class Entry : YLEntry()
}
