/*
 * Converts link and tracking JSON into the domain Action and EventAnalytics, using empty strings
 * in place of absent fields.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.ActionJSON
import li.yapp.sdk.features.atom.data.api.EventTrackingJSON
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics

/**
 * A missing or empty link is Action.EMPTY, which does nothing when tapped.
 */
class ActionMapper {
    /**
     * Only href decides emptiness, so {"href": "", "type": "text/html"} still gives Action.EMPTY.
     */
    fun map(json: ActionJSON?): Action =
        if (json?.href.isNullOrEmpty()) {
            Action.EMPTY
        } else {
            // A present href keeps type and rel, each becoming "" when absent.
            Action(json?.href.toUri(), json?.type.orEmpty(), json?.rel.orEmpty())
        }

    /**
     * Never returns null: a null object gives EventAnalytics("", "").
     */
    fun mapEventTracking(json: EventTrackingJSON?): EventAnalytics =
        EventAnalytics(json?.category.orEmpty(), json?.label.orEmpty())
}
