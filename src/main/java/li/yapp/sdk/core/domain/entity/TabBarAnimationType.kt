/*
 * Picks the tab selection effect; default uses NONE.
 */
package li.yapp.sdk.core.domain.entity

/**
 * How a tab reacts when selected: NONE, or SCALE for a short scaling of its icon.
 */
enum class TabBarAnimationType {
    NONE,
    SCALE,
}
