/*
 * Converts a button block into its blueprint by copying the appearance, text, icon, action and
 * tracking data. No data is loaded.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.ButtonBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import java.security.InvalidParameterException

/**
 * Takes no state, so one instance can serve any number of blocks.
 */
class ButtonBlockMapper : ViewBlueprintMapper {
    /**
     * The accessor is not read, because a button's content is fixed in the block.
     */
    override fun mapToBlueprint(receiver: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Any receiver other than a ButtonBlock ends here with an exception rather than producing
        // a blueprint.
        val block = receiver as? ButtonBlock
            ?: throw InvalidParameterException("ButtonBlockMapper only supports ButtonBlock.")
        // The block's iconUri becomes the blueprint's icon. The remaining fields keep their names.
        return ButtonBlockViewBlueprint(
            appearance = block.appearance,
            text = block.text,
            icon = block.iconUri,
            action = block.action,
            eventTracking = block.eventTracking,
        )
    }
}
