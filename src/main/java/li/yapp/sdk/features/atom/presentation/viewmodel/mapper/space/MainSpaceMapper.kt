/*
 * Turns the main space into its view blueprint by copying background, margin and padding and
 * handing each group to the mapper registered under its exact runtime class. A subclass of a
 * registered class therefore finds no mapper, and group order is kept.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.space

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.space.MainSpace
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.MainSpaceViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import java.security.InvalidParameterException
import javax.inject.Provider

/**
 * Maps each group by the mapper registered for its class; groups with none are left out.
 */
class MainSpaceMapper(
    private val mappers: Map<Class<out AtomObject>, Provider<ViewBlueprintMapper>>,
) : ViewBlueprintMapper {
    override fun mapToBlueprint(receiver: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Any other receiver throws InvalidParameterException.
        val space = receiver as? MainSpace
            ?: throw InvalidParameterException("MainSpaceMapper only supports MainSpace.")
        return MainSpaceViewBlueprint(
            background = space.appearance.background,
            margin = space.appearance.margin,
            padding = space.appearance.padding,
            groups = space.groups.mapNotNull {
                // Provider.get() runs once per group with the same DataSourceAccessor; a null
                // result, or one that is not a GroupViewBlueprint, is dropped too.
                mappers[it::class.java]?.get()?.mapToBlueprint(it, dataSourceAccessor) as? GroupViewBlueprint
            },
        )
    }
}
