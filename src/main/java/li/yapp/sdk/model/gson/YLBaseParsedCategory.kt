/*
 * Has no fields; whatever a subclass reads lives in its own fields.
 */
package li.yapp.sdk.model.gson

import android.content.Context
import androidx.annotation.Keep

/**
 * Base of the settings a screen reads from its feed's categories once. Subclasses override [parse]
 * to read their own keys and call it on super first.
 */
@Keep
open class YLBaseParsedCategory {
    /**
     * Empty here, so the super call reads nothing.
     */
    open fun parse(context: Context, categories: YLCategoryList) {
    }
}
