/*
 * Picks between the two status bar looks; default uses LIGHT.
 */
package li.yapp.sdk.core.domain.entity

/**
 * The status bar's look: LIGHT for a light bar with dark icons, DARK for a dark bar with light
 * icons.
 */
enum class StatusBarStyleType {
    LIGHT,
    DARK,
}
