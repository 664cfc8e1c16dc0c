/*
 * Turns a block's optional parameter names into the classes of the runtime parameters its data
 * request needs.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import kotlin.reflect.KClass

/**
 * The runtime parameters a block's data request takes, by name; names this version does not know
 * are left out.
 */
internal fun List<String>?.toRuntimeParameterClasses(): List<KClass<out RuntimeParameter>> =
    orEmpty().mapNotNull {
        // Duplicates collapse, so two "current_location" names give one class.
        when (it) {
            "current_location" -> RuntimeParameter.CurrentLocation::class
            else -> null
        }
    }.distinct()
