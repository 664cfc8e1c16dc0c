/*
 * Turns a wrap group into its view blueprint by copying the group's six appearance fields across
 * and handing each child block to the mapper registered under that block's runtime class. Lookup
 * is by exact class equality, so a subclass of a registered block class finds no mapper. Every
 * child mapper gets the same DataSourceAccessor, and child order is kept.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.group.WrapGroup
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.WrapGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import java.security.InvalidParameterException
import javax.inject.Provider

/**
 * Maps each block by the mapper registered for its class; blocks with none are left out.
 */
class WrapGroupMapper(
    private val mappers: Map<Class<out AtomObject>, Provider<ViewBlueprintMapper>>,
) : ViewBlueprintMapper {
    override fun mapToBlueprint(receiver: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Any other receiver throws InvalidParameterException instead of yielding an empty group.
        val group = receiver as? WrapGroup
            ?: throw InvalidParameterException("WrapGroupMapper only supports WrapGroup.")
        return WrapGroupViewBlueprint(
            margin = group.appearance.margin,
            padding = group.appearance.padding,
            elevation = group.appearance.elevation,
            background = group.appearance.background,
            border = group.appearance.border,
            cornerRadius = group.appearance.cornerRadius,
            blocks = group.blocks.mapNotNull {
                // Provider.get() runs once per block; a null result, or one that is not a
                // BlockViewBlueprint, is dropped, so the remaining blocks close up.
                mappers[it::class.java]?.get()?.mapToBlueprint(it, dataSourceAccessor) as? BlockViewBlueprint
            },
        )
    }
}
