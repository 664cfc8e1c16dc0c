/*
 * Maps any page object to a blueprint that shows only the unknown-content message.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.UnknownBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * A block this version can't show says so in its place.
 */
class UnknownBlockMapper(
    private val resources: Resources,
) : ViewBlueprintMapper {
    /**
     * Never casts or throws, so it accepts every receiver. The message is the same string shown
     * for unknown items.
     */
    override fun mapToBlueprint(receiver: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint =
        UnknownBlockViewBlueprint(resources.getString(R.string.atom_message_unknown_block_and_item))
}
