/*
 * Models an entry's content block as Gson reads it, with the enum mapping the JSON filter strings
 * to constants.
 */
package li.yapp.sdk.model.gson

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The content of an entry: a source address (an icon or a page) with its MIME type, and how an
 * icon is drawn. src is a plain field as Java callers read it directly.
 */
@Keep
class YLContent {
    @JvmField
    var src: String = ""

    var type: String = ""

    /**
     * COLOR tints the icon with the theme's colour, NONE keeps the icon's own colours. A missing
     * value tints.
     */
    @SerializedName("filter")
    var filterType: Filter = Filter.COLOR

    enum class Filter {
        @SerializedName("color")
        COLOR,

        @SerializedName("none")
        NONE,
    }
}
