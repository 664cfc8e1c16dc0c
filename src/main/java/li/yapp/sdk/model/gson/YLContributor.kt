/*
 * Holds a contributor's name and uri, both empty when the JSON leaves them out.
 */
package li.yapp.sdk.model.gson

import androidx.annotation.Keep

/**
 * A contributor of the tab bar settings: a name and an address. The app reads these as launch
 * entries (uri to open for a product id in name) and as form auto-complete rules (name lists the
 * comma-separated, URL-encoded field names).
 */
@Keep
class YLContributor {
    var name: String = ""
    var uri: String = ""
}
