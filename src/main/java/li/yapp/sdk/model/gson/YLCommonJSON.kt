/*
 * Gives parsed answers a slot for their HTTP response that Gson never fills, since it skips
 * @Transient fields; the slot stays null until a caller sets it.
 */
package li.yapp.sdk.model.gson

import androidx.annotation.Keep
import okhttp3.Response

/**
 * Base of the answers that keep the HTTP response they were parsed from, so that callers can read
 * its status and headers. The response is not part of the JSON.
 */
@Keep
open class YLCommonJSON {
    @Transient
    var response: Response? = null
}
