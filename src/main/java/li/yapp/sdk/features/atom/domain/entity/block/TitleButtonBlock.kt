package li.yapp.sdk.features.atom.domain.entity.block

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.block.TitleButtonBlockAppearance

/**
 * A title with a button: the whole block and the button each lead somewhere of their own.
 */
data class TitleButtonBlock(
    override val id: String,
    override val appearance: TitleButtonBlockAppearance,
    val titleText: String,
    val buttonText: String,
    val buttonIconUri: Uri,
    val action: Action,
    val eventTracking: EventAnalytics,
    val buttonAction: Action,
    val buttonEventTracking: EventAnalytics,
) : Block
