/*
 * Turns a basic page into its view blueprint by copying the background color and handing each
 * space to the mapper registered under its exact runtime class. Every space mapper gets the same
 * DataSourceAccessor, and space order is kept.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.page

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.SpaceViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import java.security.InvalidParameterException
import javax.inject.Provider

/**
 * Maps each space by the mapper registered for its class; spaces with none are left out.
 */
class BasicPageBlueprintMapper(
    private val mappers: Map<Class<out AtomObject>, Provider<ViewBlueprintMapper>>,
) : ViewBlueprintMapper {
    override fun mapToBlueprint(receiver: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Any other receiver throws InvalidParameterException.
        val page = receiver as? BasicPage
            ?: throw InvalidParameterException("BasicPageBlueprintMapper only supports BasicPage.")
        return BasicPageViewBlueprint(
            backgroundColor = page.appearance.backgroundColor,
            spaces = page.spaces.mapNotNull {
                // Provider.get() runs once per space; a null result, or one that is not a
                // SpaceViewBlueprint, is dropped as well.
                mappers[it::class.java]?.get()?.mapToBlueprint(it, dataSourceAccessor) as? SpaceViewBlueprint
            },
        )
    }
}
