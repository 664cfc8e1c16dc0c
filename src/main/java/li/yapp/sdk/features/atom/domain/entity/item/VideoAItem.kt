/*
 * A video entry inside a list of items, unlike VideoBlock, which stands alone as a block.
 */
package li.yapp.sdk.features.atom.domain.entity.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance

/**
 * Adds action and eventTracking, which VideoBlock lacks.
 */
data class VideoAItem(
    val videoUri: Uri,
    val placeholderImageUri: Uri,
    val appearance: VideoAItemAppearance,
    val action: Action,
    val eventTracking: EventAnalytics,
) : Item
