/*
 * Gives the Atom screen's composables a single entry point, event, for reporting user actions.
 * Events are a sealed set of data values.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics

/**
 * What the Atom screen's composables report back to the view model.
 */
interface AtomInterface {
    /**
     * Composables call this with an Event. For example, the vertical items send LinkAction when
     * tapped.
     */
    fun event(event: Event)

    /**
     * Sealed, so a when over Event can cover every case without an else branch.
     */
    sealed interface Event {
        /**
         * An element with [action] was tapped; the link is followed and tracked under
         * [eventTracking].
         */
        data class LinkAction(
            val action: Action,
            val eventTracking: EventAnalytics,
        ) : Event

        /**
         * The user asked to load the page again.
         */
        data object ReloadContent : Event
    }
}
