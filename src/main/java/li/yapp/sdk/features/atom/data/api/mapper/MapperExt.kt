/*
 * Shared conversions from nullable JSON values to domain units. Each one falls back to a fixed
 * default, so a missing or malformed field gives a default value.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import android.graphics.Color
import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.data.api.AppearanceJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment

/**
 * "#RRGGBB" or "#AARRGGBB" as an ARGB int; a missing or unreadable colour is [default].
 */
internal fun String?.toColor(default: Int = Color.TRANSPARENT): Int =
    this?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: default

/**
 * An empty string is also Uri.EMPTY, which Action.hasAction treats as no link.
 */
internal fun String?.toUri(): Uri = if (this.isNullOrEmpty()) Uri.EMPTY else Uri.parse(this)

internal fun Float?.toDp(): Dp = Dp(this ?: 0f)

/**
 * A missing rect is RectDp.EMPTY, while a present one with missing sides has those sides at 0 dp.
 */
internal fun AppearanceJSON.RectJSON?.toRectDp(): RectDp =
    if (this == null) RectDp.EMPTY else RectDp(left.toDp(), top.toDp(), right.toDp(), bottom.toDp())

/**
 * "W:H" as a ratio; "auto", a missing or unreadable value is Ratio.AUTO.
 */
internal fun String?.toRatio(): Ratio {
    // Example: "16:9" gives Ratio(16, 9). "auto" parses to no numbers and "16:x" to one, so both
    // give AUTO. Empty parts are dropped, so "16::9" still gives 16:9.
    val parts = this?.split(":")?.mapNotNull { it.trim().toFloatOrNull() } ?: return Ratio.AUTO
    return if (parts.size == 2) Ratio(parts[0], parts[1]) else Ratio.AUTO
}

/**
 * "start" and "end" are taken as left and right.
 */
internal fun String?.toHorizontalAlignment(default: HorizontalAlignment = HorizontalAlignment.Left): HorizontalAlignment =
    when (this) {
        "left", "start" -> HorizontalAlignment.Left
        "center" -> HorizontalAlignment.Center
        "right", "end" -> HorizontalAlignment.Right
        else -> default
    }

internal fun String?.toVerticalAlignment(default: VerticalAlignment = VerticalAlignment.Center): VerticalAlignment =
    when (this) {
        "top" -> VerticalAlignment.Top
        "center" -> VerticalAlignment.Center
        "bottom" -> VerticalAlignment.Bottom
        else -> default
    }
