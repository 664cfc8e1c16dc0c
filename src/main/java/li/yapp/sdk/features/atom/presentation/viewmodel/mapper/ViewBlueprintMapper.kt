/*
 * Maps page objects into view blueprints, one mapper per kind of object, with data loading reached
 * through the accessor.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor

/**
 * Turns one kind of page object into its blueprint; it throws when handed another kind.
 */
interface ViewBlueprintMapper {
    /**
     * Implementations cast receiver to their own type and throw InvalidParameterException when the
     * cast fails.
     */
    fun mapToBlueprint(receiver: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint
}
