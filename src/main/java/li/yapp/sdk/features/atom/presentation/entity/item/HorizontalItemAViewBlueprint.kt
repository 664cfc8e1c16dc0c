/*
 * Bundles, as read-only values, the content and styling of a horizontal item with one image and
 * one text, plus the action it carries and that action's event tracking.
 */
package li.yapp.sdk.features.atom.presentation.entity.item

import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition

/**
 * Spacing is split into the item's own margin and padding and separate margins for the image and
 * the text. As a data class it compares by value, and copy can change single fields while keeping
 * the rest.
 */
data class HorizontalItemAViewBlueprint(
    val imageUri: Uri,
    val imageAppearance: Image,
    val text: String,
    val textAppearance: Text,
    val margin: RectDp,
    val padding: RectDp,
    val imageViewMargin: RectDp,
    val imageViewPosition: HorizontalItemImagePosition,
    val textViewMargin: RectDp,
    val elevation: Dp,
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
    val disclosureIndicator: DisclosureIndicatorAppearance,
    val action: Action,
    val actionEventTracking: EventAnalytics,
): ItemViewBlueprint
