/*
 * Lets code without a Context hold a message and turn it into text only once a Context is given; a
 * Resource is looked up at that moment, so it follows the current locale and resources.
 */
package li.yapp.sdk.core.domain.entity

import android.content.Context
import androidx.annotation.StringRes

/**
 * A message to show the user, either as text or as a string resource read when shown.
 */
sealed class MessageString {
    abstract fun get(context: Context): String

    data class Text(val text: String) : MessageString() {
        override fun get(context: Context): String = text
    }

    data class Resource(@StringRes val resId: Int) : MessageString() {
        override fun get(context: Context): String = context.getString(resId)
    }
}
