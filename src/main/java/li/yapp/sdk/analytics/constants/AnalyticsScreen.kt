/*
 * Names each screen reported in a screen view; each value is the exact text sent, so changing a
 * value changes what the server records.
 */
package li.yapp.sdk.analytics.constants

/**
 * The kinds of screen a screen view is reported under; value is the name sent.
 */
enum class AnalyticsScreen(val value: String) {
    /**
     * Each value is the constant's name in lower case; new screens should keep that form.
     */
    AR("ar"),
    ATOM("atom"),
    AUTH("auth"),
    BIO("bio"),
    BOOK_MASTER("book_master"),
    BOOK_READER("book_reader"),
    CODE_READER("code_reader"),
    CODE_READER_HISTORY("code_reader_history"),
    EC_DETAIL("ec_detail"),
    EC_MASTER("ec_master"),
    FORM2("form2"),
    INTRODUCTION("introduction"),
    LEGAL_MASTER("legal_master"),
    MUSIC_LIST("music_list"),
    MUSIC_PLAYER("music_player"),
    MORE("more"),
    PHOTO_ALBUM("photo_album"),
    PHOTO_DETAIL("photo_detail"),
    PHOTO_FRAME("photo_frame"),
    PHOTO_MASTER("photo_master"),
    POINTS_CARD("points_card"),
    POPUP_BIO("popup_bio"),
    PR_MASTER("pr_master"),
    PRODUCT_MASTER("product_master"),
    SCROLL_MENU("scroll_menu"),
    STAMP_CARD("stamp_card"),
    VIDEO_PLAY("video_play"),
    VIDEO_WINDOW("video_window"),
}
