/*
 * Converts a title-with-button block into its blueprint. The box styling comes from the
 * appearance's block section. The gap, title appearance and button appearance are copied alongside
 * the texts and icon. Two separate action and tracking pairs are kept: one for the block as a
 * whole and one for its button.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.TitleButtonBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import java.security.InvalidParameterException

/**
 * Stateless. One instance can map every title-button block.
 */
class TitleButtonBlockMapper : ViewBlueprintMapper {
    /**
     * Content is fixed in the block, so the accessor is not read.
     */
    override fun mapToBlueprint(receiver: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Any other receiver type throws here.
        val block = receiver as? TitleButtonBlock
            ?: throw InvalidParameterException("TitleButtonBlockMapper only supports TitleButtonBlock.")
        // Supplies the six box fields of the blueprint.
        val box = block.appearance.block
        // action and eventTrackingForAction belong to the block. buttonAction and
        // eventTrackingForButtonAction belong to its button. Swapping the pairs would send taps to
        // the wrong link.
        return TitleButtonBlockViewBlueprint(
            background = box.background,
            border = box.border,
            margin = box.margin,
            padding = box.padding,
            cornerRadius = box.cornerRadius,
            elevation = box.elevation,
            gap = block.appearance.gap,
            titleAppearance = block.appearance.title,
            buttonAppearance = block.appearance.button,
            titleText = block.titleText,
            buttonText = block.buttonText,
            buttonIcon = block.buttonIconUri,
            action = block.action,
            eventTrackingForAction = block.eventTracking,
            buttonAction = block.buttonAction,
            eventTrackingForButtonAction = block.buttonEventTracking,
        )
    }
}
