/*
 * A standalone button block: its label, its icon, what a tap does and what it reports.
 */
package li.yapp.sdk.features.atom.domain.entity.block

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.block.ButtonBlockAppearance

/**
 * The label and icon come from here, and their styling comes from appearance.button.
 */
data class ButtonBlock(
    override val id: String,
    override val appearance: ButtonBlockAppearance,
    val text: String,
    val iconUri: Uri,
    val action: Action,
    val eventTracking: EventAnalytics,
) : Block
