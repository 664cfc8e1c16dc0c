package li.yapp.sdk.features.atom.domain.entity.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.ItemAppearance

/**
 * A HorizontalB item: its image (Uri.EMPTY when it has none), its texts in order, how it is drawn and
 * where a tap leads.
 */
data class HorizontalBItem(
    val imageUri: Uri,
    val texts: List<String>,
    val appearance: ItemAppearance,
    val action: Action,
    val eventTracking: EventAnalytics,
) : Item
