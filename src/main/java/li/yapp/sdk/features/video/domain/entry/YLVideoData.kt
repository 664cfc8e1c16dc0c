/*
 * Plain values built by YLVideoMapper, which picks each enum from a feed setting and falls back to
 * a default.
 */
package li.yapp.sdk.features.video.domain.entry

/**
 * A video list screen: its videos and how they are shown.
 */
data class YLVideoData(
    val id: String,
    val title: String,
    val contents: List<YLVideoContent>,
    val headerVisibility: Boolean,
    val tabType: HeaderType,
    val style: Style,
    val youtubePlayType: YoutubePlayType,
) {
    /** The header's style switch: two tabs or one toggle button. */
    enum class HeaderType {
        TAB,
        /**
         * Chosen only for the setting "toggle"; any other value, or none, gives TAB.
         */
        TOGGLE,
    }

    /**
     * The list's style; the first two are the header's choices, in the order of its tab buttons
     * and toggle icons, UNDEFINED (last) is none yet.
     */
    enum class Style {
        TIMELINE,
        LIST,
        /**
         * YLVideoMapper never produces this; anything but "list" becomes TIMELINE.
         */
        UNDEFINED,
    }

    /** Where a YouTube video plays: in the app's player or in the YouTube app. */
    enum class YoutubePlayType {
        IN_APP,
        YOUTUBE_APP,
    }
}
