/*
 * JSON model of the favourites response. Keep stops code shrinking from removing or renaming these
 * classes and fields, whose names must match the JSON keys.
 */
package li.yapp.sdk.features.favorite.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed
import li.yapp.sdk.model.gson.YLLink

/**
 * The favourites screen: the saved items as entries (their content is the picture, their first
 * link what opening them follows) and a toolbar whose links lead on (the first one that can load).
 */
@Keep
class YLFavoriteJSON : YLCommonJSON() {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLFeed<Entry>() {
        // Null when the response has no toolbar; the screen then hides its toolbar button.
        var toolbar: Toolbar? = null
    }

    @Keep
    class Entry : YLEntry()

    @Keep
    class Toolbar {
        var title: String = ""

        var link: List<YLLink> = ArrayList()
    }
}
