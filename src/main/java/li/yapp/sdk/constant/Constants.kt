/*
 * Holds shared constants in a companion object, read as Constants.NAME, and in the nested ApiName
 * object, read as Constants.ApiName.NAME. The groups are cache directory names, cache size limits,
 * volumes, a time zone id, animation asset names, delays, shared directory names and
 * design-setting keys. The design-setting keys are the names that
 * ApplicationDesignSettingsRepository looks up in the map it builds from tab bar categories.
 */
package li.yapp.sdk.constant

class Constants {
    companion object {
        const val DEBUG_CHECKBOX_KEY = "debug_use_request_cache_only"

        /**
         * Directory names for the different media and request caches, given as single path
         * segments with no separators.
         */
        const val CACHE_DIR_VIDEO = "video_cache"
        const val CACHE_DIR_MUSIC = "music_cache"
        const val CACHE_DIR_TMP = "tmp"
        const val CACHE_DIR_AUTH_VIDEO = "login_video_cache"
        const val CACHE_DIR_POINT_CARD_VIDEO = "point_card_video_cache"
        const val CACHE_DIR_AR_VIDEO = "ar_video_cache"
        const val CACHE_DIR_API_REQUEST = "request_cache"
        const val CACHE_DIR_VIDEO_ROOT = "video"

        /**
         * 1024 * 1024 * 1024 = 1,073,741,824 bytes, and the L suffix makes the result a Long.
         */
        const val MAX_SIZE_VIDEO_CACHE_DIR = 1024 * 1024 * 1024L //1GB
        /**
         * 100 * 1024 * 1024 = 104,857,600 bytes, which is a per-file limit beside the 1GB limit
         * for the whole directory.
         */
        const val MAX_SIZE_VIDEO_CACHE_FILE = 100 * 1024 * 1024L //100MB

        /**
         * Playback volume for each media kind as a float: the video-style kinds use 0f, while
         * music and AR video use 1f.
         */
        const val VOLUME_VIDEO = 0f
        const val VOLUME_MUSIC = 1f
        const val VOLUME_AUTH_VIDEO = 0f
        const val VOLUME_POINT_CARD_VIDEO = 0f
        const val VOLUME_AR_VIDEO = 1f

        /**
         * An IANA region id in the form that TimeZone.getTimeZone and ZoneId.of accept.
         */
        const val TIME_ZONE_ID_JAPAN = "Asia/Tokyo"

        /**
         * Animation file names, including the .json extension.
         */
        const val LOTTIE_HEART_ON = "lottie_heart_on.json"
        const val LOTTIE_HEART_OFF = "lottie_heart_off.json"

        /**
         * Delays in milliseconds; each name carries its own value.
         */
        const val DELAY_MILLIS_500 = 500L
        const val DELAY_MILLIS_1000 = 1000L
        const val DELAY_MILLIS_1500 = 1500L

        const val DIRECTORY_SHARED_VIDEOS = "videos"
        const val DIRECTORY_SHARED_IMAGES = "images"

        // Application Design Setting
        const val COLOR_KEY_NAVIGATION_BAR_BACKGROUND = "navigationbar-background-color"
        /**
         * Each of these keys is matched against the text that follows "!/appearance?" in a
         * category scheme fragment. Keys ending in -color go through Color.parseColor, and a key
         * with no value or an unparsable value falls back to a default.
         */
        const val COLOR_KEY_NAVIGATION_BAR_TITLE = "navigationbar-title-color"
        const val COLOR_KEY_NAVIGATION_BAR_TITLE_SHADOW = "navigationbar-title-shadow-color"
        const val COLOR_KEY_NAVIGATION_BAR_ITEM_TITLE = "navigationbar-back-item-title-color"
        /**
         * These two keys, and IMAGE_KEY_BACKGROUND, hold image locations that are parsed as a Uri,
         * not as colors.
         */
        const val COLOR_KEY_NAVIGATION_BAR_IMAGE_BACKGROUND = "navigationbar-background"
        const val COLOR_KEY_NAVIGATION_BAR_IMAGE_TITLE = "navigationbar-title"
        const val COLOR_KEY_TABLEVIEW_BACKGROUND = "tableview-background-color"
        const val IMAGE_KEY_BACKGROUND = "tableview-background"
        const val COLOR_KEY_LIST_TITLE = "tableviewcell-text-color"
        const val COLOR_KEY_LIST_ACCESSORY = "tableviewcell-accessorytext-color"
        const val COLOR_KEY_LIST_BODY = "tableviewcell-detailtext-color"
        const val COLOR_KEY_LIST_BACKGROUND = "tableviewcell-background-color"
        const val COLOR_KEY_LIST_BORDER = "tableviewcell-border-color"
        /**
         * The value is parsed as a Float; a value that is missing or not a number becomes 0f.
         */
        const val DIMEN_KEY_LIST_BORDER_HEIGHT = "tableviewcell-margin"
        const val COLOR_KEY_TABBAR_TINT = "tabbar-tint-color"
        const val COLOR_KEY_TABBAR_TEXT = "tabbar-title-color"
        /**
         * A boolean key is true only when its value is exactly the text "true".
         */
        const val BOOLEAN_KEY_TABBAR_TEXT_BOLD = "tabbar-title-bold"
        const val COLOR_KEY_TABBAR_SELECTED_ITEM_TITLE = "tabbar-selected-item-title-color"
        /**
         * The value "1" selects the SCALE animation, and any other value selects NONE.
         */
        const val ANIMATION_TYPE_KEY_TABBAR = "tabbar-animation-style-on-tapped"
        const val BOOLEAN_KEY_TABBAR_TEXT_HIDDEN = "tabbar-not-show-tabbar-text"
        /**
         * The value "1" selects the DARK style, and any other value selects LIGHT.
         */
        const val STYLE_KEY_STATUS_BAR = "statusbar-style"
        const val COLOR_KEY_POPUP_CLOSE_BUTTON_BACKGROUND = "popup-display-button-background"
        const val COLOR_KEY_POPUP_CLOSE_BUTTON_ICON = "popup-display-icon-color"
        const val COLOR_KEY_FULLSCREEN_CLOSE_BUTTON_BACKGROUND = "full-screen-display-button-background"
        const val COLOR_KEY_FULLSCREEN_CLOSE_BUTTON_ICON = "full-screen-display-icon-color"
    }

    object ApiName {
        const val POINT_CARD2 = "pointcard2"
    }

}
