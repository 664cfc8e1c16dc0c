/*
 * Names every event the app reports to analytics. Each constant's value is the exact event name
 * sent, so a constant can be renamed freely but changing a value changes what the server receives.
 */
package li.yapp.sdk.analytics.constants

/**
 * The kinds of event the app reports; value is the event name sent.
 */
enum class AnalyticsEventTracking(val value: String) {
    /**
     * Each value is the constant's name in lower case; new events should keep that form.
     */
    AR_RECOGNITION("ar_recognition"),
    AR_TAP("ar_tap"),
    AUTH_LOGIN("auth_login"),
    AUTH_RESET_PASSWORD("auth_reset_password"),
    CONTENT("content"),
    COUPON_DETAIL_WEB_LINK("coupon_detail_web_link"),
    EC_ADD_CART("ec_add_cart"),
    EC_COLOR_CHANGE("ec_color_change"),
    EC_IMAGE_EXPAND("ec_image_expand"),
    EC_MOVE_CART("ec_move_cart"),
    EC_SIZE_CHANGE("ec_size_change"),
    /**
     * The FORM2_ events share their prefix with the FORM2 screen name in AnalyticsScreen, so
     * reports for one form can be grouped by it.
     */
    FORM2_CLOSE("form2_close"),
    FORM2_EDIT_INPUT("form2_edit_input"),
    FORM2_NEW_INPUT("form2_new_input"),
    FORM2_NEXT("form2_next"),
    FORM2_PREV("form2_prev"),
    FORM2_REGISTER("form2_register"),
    FORM2_SKIP_REGISTER("form2_skip_register"),
    GEO_PUSH_NOTIFY("geo_push_notify"),
    GPS_CHECKIN("gps_checkin"),
    LIKE("like"),
    PHOTO_DETAIL_TOOLBAR("photo_detail_toolbar"),
    PHOTO_FRAME_LIBRARY("photo_frame_library"),
    PHOTO_FRAME_SHARE("photo_frame_share"),
    PHOTO_FRAME_TAKE_PICTURE("photo_frame_take_picture"),
    PUSH_CLOSE("push_close"),
    PUSH_DETAIL("push_detail"),
    STAMP_CARD_COMPLETE("stamp_card_complete"),
    STAMP_CARD_PRIZE_DETAIL("stamp_card_prize_detail"),
    STAMP_CARD_PRIZE_DISPLAY("stamp_card_prize_display"),
    WIDGET_TAPPED("widget_tapped"),
}
