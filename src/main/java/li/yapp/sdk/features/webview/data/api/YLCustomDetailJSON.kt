/*
 * Gson model of a custom detail feed: entries plus optional Android credential keys, an icon,
 * exception links and overridable HTTP header fields. Each of these defaults to an empty value
 * when it is absent from the JSON. The feed's category flags are parsed on the first call to
 * getParsedCategory and cached in a transient field, which Gson neither reads nor writes.
 */
package li.yapp.sdk.features.webview.data.api

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLLink

@Keep
class YLCustomDetailJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLCommonFeed<Entry>() {
        @SerializedName("android-credential")
        var androidCredential: AndroidCredential? = null

        @Transient
        private var parsedCategory: ParsedCategory? = null

        var icon: String = ""
        @SerializedName("exception-link")
        var exceptionLink: List<YLLink> = ArrayList()
        @SerializedName("overridable-http-header-field")
        var overridableHttpHeaderField: Map<String, List<String>> = HashMap()

        // parse never returns null, so after the first call the cached instance is returned as is.
        // The context passed to later calls is not used, and later category changes are not picked
        // up.
        fun getParsedCategory(context: Context): ParsedCategory? {
            if (parsedCategory == null) {
                parsedCategory = ParsedCategory.parse(
                    context = context,
                    feed = this
                )
            }

            return parsedCategory
        }

        class ParsedCategory {
            /**
             * These defaults apply when the category lacks the key: no auto-reload, back
             * navigation allowed.
             */
            var isAutoReloading: Boolean = false
            var canGoBack: Boolean = true

            companion object {
                fun parse(
                    context: Context,
                    feed: Feed,
                ): ParsedCategory {
                    val category = ParsedCategory()

                    if (feed.category.hasCategoryValue(context, "custom?auto-reloading")) {
                        val autoReloading = feed.category.getCategoryValue(context, "custom?auto-reloading")
                        // Only the exact string "1" enables auto-reload. Any other value, for
                        // example "true" or "0", sets it to false.
                        val value = autoReloading == "1"
                        category.isAutoReloading = value
                    }

                    if (feed.category.hasCategoryValue(context, "custom?can-go-back")) {
                        val canGoBack = feed.category.getCategoryValue(context, "custom?can-go-back")
                        // Same rule as above: a present key whose value is not "1" turns off back
                        // navigation, overriding the true default.
                        val value = canGoBack == "1"
                        category.canGoBack = value
                    }

                    return category
                }
            }
        }
    }

    @Keep
    class Entry : YLCommonEntry() {
        var content: String = ""
    }

    @Keep
    class AndroidCredential {
        @SerializedName("credential-json-key")
        var credentialJsonKey: String? = null
        @SerializedName("override-url-key")
        var overrideUrlKey: String? = null
    }
}
