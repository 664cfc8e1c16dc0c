/*
 * Holds the analytics event categories; the only one is stamps.
 */
package li.yapp.sdk.analytics.constants

/**
 * Event categories the app tells apart; value is the text the server's categories contain.
 */
enum class AnalyticsCategory(val value: String) {
    STAMP("stamp"),
}
