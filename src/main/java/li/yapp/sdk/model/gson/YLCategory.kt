package li.yapp.sdk.model.gson

import androidx.annotation.Keep

/**
 * One category of an entry or feed: the scheme names the setting (its last path part, such as
 * "book?binding", is the key) and the term holds its value.
 */
@Keep
class YLCategory(
    var scheme: String = "",
    var term: String = "",
)
