/*
 * Converts a title block into its blueprint: the text with its appearance, plus the box styling
 * from the appearance's block section.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import java.security.InvalidParameterException

/**
 * Has no state. The result depends only on the receiver.
 */
class TitleBlockMapper : ViewBlueprintMapper {
    /**
     * Titles load no data, so the accessor is not read.
     */
    override fun mapToBlueprint(receiver: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Only TitleBlock is accepted. Anything else throws InvalidParameterException.
        val block = receiver as? TitleBlock
            ?: throw InvalidParameterException("TitleBlockMapper only supports TitleBlock.")
        // Background, border, margin, padding, corner radius and elevation all come from this one
        // section.
        val box = block.appearance.block
        return TitleBlockViewBlueprint(
            text = block.text,
            textAppearance = block.appearance.text,
            background = box.background,
            border = box.border,
            margin = box.margin,
            padding = box.padding,
            cornerRadius = box.cornerRadius,
            elevation = box.elevation,
        )
    }
}
