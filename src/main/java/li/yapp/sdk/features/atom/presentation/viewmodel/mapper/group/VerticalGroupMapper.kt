/*
 * Converts a vertical group into its blueprint: the box styling is copied from the group's
 * appearance, and each child block is mapped by the mapper registered for its class. Each mapper
 * is obtained from its Provider per block, and the same accessor is passed down so blocks that
 * load data can reach their flows. A child with no mapper, or whose result is not a
 * BlockViewBlueprint, is dropped, so the group keeps the order of only the children that map.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.group.VerticalGroup
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import java.security.InvalidParameterException
import javax.inject.Provider

/**
 * Maps each block by the mapper registered for its class; blocks with none are left out.
 */
class VerticalGroupMapper(
    private val mappers: Map<Class<out AtomObject>, Provider<ViewBlueprintMapper>>,
) : ViewBlueprintMapper {
    /**
     * The returned blueprint lists only the blocks that mapped, in their original order.
     */
    override fun mapToBlueprint(receiver: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Only VerticalGroup is accepted. Other receivers throw.
        val group = receiver as? VerticalGroup
            ?: throw InvalidParameterException("VerticalGroupMapper only supports VerticalGroup.")
        // Margin, padding, elevation, background, border and corner radius all come from the
        // group's appearance.
        return VerticalGroupViewBlueprint(
            margin = group.appearance.margin,
            padding = group.appearance.padding,
            elevation = group.appearance.elevation,
            background = group.appearance.background,
            border = group.appearance.border,
            cornerRadius = group.appearance.cornerRadius,
            blocks = group.blocks.mapNotNull {
                // The lookup uses the block's exact runtime class, so a subclass with no entry of
                // its own is left out. A mapper that throws for a block makes the whole group
                // fail.
                mappers[it::class.java]?.get()?.mapToBlueprint(it, dataSourceAccessor) as? BlockViewBlueprint
            },
        )
    }
}
