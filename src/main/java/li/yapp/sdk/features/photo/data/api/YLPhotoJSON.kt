/*
 * Gson model of a photo feed; @Keep on each class keeps the class names from being stripped or
 * renamed.
 */
package li.yapp.sdk.features.photo.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * A photo album or one of its galleries: each entry is a photo (or a gallery) with its image in
 * content and the page it opens in its first link.
 */
@Keep
class YLPhotoJSON {
    var feed = Feed()

    @Keep
    class Feed : YLFeed<Entry>()

    @Keep
    class Entry : YLEntry()
}
