package li.yapp.sdk.features.atom.domain.entity.space

import li.yapp.sdk.features.atom.domain.entity.AtomObject

/**
 * An area of a page.
 */
interface Space : AtomObject {
    /**
     * The screen name (and its id) tracked when the space is shown.
     */
    data class ScreenAnalytics(
        val screenName: String,
        val screenNameId: String,
    )
}
