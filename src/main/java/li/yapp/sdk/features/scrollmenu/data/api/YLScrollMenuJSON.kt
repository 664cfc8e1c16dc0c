/*
 * Response shape of a scroll-menu page: one feed whose entries use the shared YLEntry fields.
 * Every class carries @Keep, so shrinking keeps their names and fields for reflective parsing.
 */
package li.yapp.sdk.features.scrollmenu.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * A scroll-menu tab: each entry is a sub-tab (its link the page shown, its content the icon); the
 * feed's categories "appearance?..." and "scrollmenu?..." carry the bar's settings.
 */
@Keep
class YLScrollMenuJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLFeed<Entry>()

    @Keep
    class Entry : YLEntry()
}
