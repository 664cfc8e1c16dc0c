/*
 * Turns the /api/auth feed into AuthData in a single map call; the Context is needed only to read
 * the appearance categories. Links are matched by rel. Colours that are absent or fail to parse
 * fall back to black buttons with white text.
 */
package li.yapp.sdk.features.auth.data.api.mapper

import android.content.Context
import android.graphics.Color
import li.yapp.sdk.features.auth.data.api.YLAuthJSON
import li.yapp.sdk.features.auth.domain.entity.AuthData

/**
 * Reads the sign-in screen's design from /api/auth: the link of rel "logo" is the logo, the image
 * links of rel "enclosure" the background pictures in turn, a video link of rel "enclosure" a
 * background video; the button colours are the appearance categories "button-color" and
 * "button-text-color" (#RRGGBB or #AARRGGBB).
 */
class AuthJSONMapper(private val context: Context) {

    fun map(json: YLAuthJSON): AuthData {
        val feed = json.feed
        // Filtered once, so the image list and the video pick both draw on the same enclosure
        // links, in feed order.
        val enclosures = feed.link.filter { it.rel == REL_ENCLOSURE }
        // An empty logo href counts as no logo: rel "logo" with href "" gives a null logoUrl.
        return AuthData(
            id = feed.id,
            title = feed.title,
            logoUrl = feed.link.firstOrNull { it.rel == REL_LOGO }?.href?.takeIf { it.isNotEmpty() },
            backgroundImageUrls = enclosures.filter { it.type.startsWith("image/") }.map { it.href },
            backgroundVideoUrl = enclosures.firstOrNull { it.type.startsWith("video/") }?.href,
            buttonColor = color(feed.category.getCategoryAppearance(context, "button-color"), DEFAULT_BUTTON_COLOR),
            buttonTextColor = color(feed.category.getCategoryAppearance(context, "button-text-color"), Color.WHITE),
        )
    }

    /**
     * Color.parseColor throws on a malformed value such as "#12"; that throw is caught and, like a
     * null value, yields the default.
     */
    private fun color(value: String?, default: Int): Int =
        value?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: default

    companion object {
        private const val REL_LOGO = "logo"
        private const val REL_ENCLOSURE = "enclosure"
        private const val DEFAULT_BUTTON_COLOR = Color.BLACK
    }
}
