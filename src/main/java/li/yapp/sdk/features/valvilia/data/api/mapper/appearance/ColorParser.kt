package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import android.graphics.Color

/**
 * A "#RRGGBB" or "#AARRGGBB" colour, or default when it is missing or unreadable.
 */
internal fun parseColor(value: String?, default: Int): Int =
    value?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: default
