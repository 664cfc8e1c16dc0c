/*
 * Models the tab bar answer. Gson fills one feed whose entries are the tabs and whose extra blocks
 * hold the More tab, the settings, the welcome-page permissions and the contributors.
 */
package li.yapp.sdk.model.gson.fragmented

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLContributor
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The answer of /api/tabbar: the app's tabs as the entries of one feed, with the feed's categories
 * carrying the app's design settings.
 */
@Keep
class YLTabbarJSON {
    var feed: Feed = Feed()

    /**
     * Fields keep their initializers when the JSON omits them, since Gson builds Feed through its
     * no-arg constructor.
     */
    @Keep
    class Feed : YLFeed<Entry>() {
        /**
         * The tab that holds the entries moved into the "More" menu.
         */
        var more: More = More()

        var setting: Setting = Setting()

        /**
         * The permissions the welcome pages ask for, page by page.
         */
        var permission: List<Permission> = ArrayList()

        var contributor: List<YLContributor> = ArrayList()

        /**
         * The entry shown as the navigation bar's right button: the first whose category
         * "navigationbar?right" has the term "1", or null when there is none.
         */
        val firstRightButtonEntry: Entry?
            get() = entry.firstOrNull { entry ->
                entry.category.any { it.scheme.contains("navigationbar?right") && it.term == "1" }
            }

        @Keep
        class More {
            var title: String = ""
            /**
             * Defaults to a content with an empty src and the COLOR filter.
             */
            var content: YLContent = YLContent()
        }

        @Keep
        class Setting {
            /**
             * The default list has enabled "0" and no addresses, so an answer without this block
             * leaves deep links unrestricted.
             */
            @SerializedName("deep-link-allow-list")
            var deepLinkAllowList: DeepLinkAllowList = DeepLinkAllowList()

            /**
             * Which deep links the app opens: with enabled other than "0" only the addresses in
             * list.
             */
            @Keep
            class DeepLinkAllowList(
                var enabled: String = "0",
                var list: List<String> = emptyList(),
            )
        }

        /**
         * The permissions asked for on the welcome page at href.
         */
        @Keep
        @Parcelize
        class Permission(
            var href: String = "",
            var permissions: List<String> = ArrayList(),
        ) : Parcelable
    }

    /**
     * A class of its own so that entries parse as this type. The right-button getter matches any
     * scheme containing "navigationbar?right" and needs the term to be exactly "1", so "true" does
     * not count. It searches the entries anew on each read.
     */
    @Keep
    class Entry : YLEntry()
}
