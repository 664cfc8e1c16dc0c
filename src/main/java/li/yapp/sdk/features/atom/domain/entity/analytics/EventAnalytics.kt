/*
 * The tracking labels for a tapped element.
 */
package li.yapp.sdk.features.atom.domain.entity.analytics

/**
 * The category and label an event is tracked under when its element is tapped.
 */
data class EventAnalytics(
    val category: String,
    val label: String,
) {
    companion object {
        /**
         * A shared value with both fields empty.
         */
        val EMPTY = EventAnalytics("", "")
    }
}
