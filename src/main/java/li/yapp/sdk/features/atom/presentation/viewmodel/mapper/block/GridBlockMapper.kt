/*
 * Turns a grid block into a view blueprint. Its static styling is copied from the block's
 * appearance, and its item list is a flow derived from the block's data source. Each emitted
 * result is unwrapped and becomes one of four shapes: per-item blueprints built by the mapper
 * registered for each item's exact class, a single unknown-item blueprint, a single "no data"
 * message, or a single loading-error message. Item mappers are fetched from their providers on
 * every emission, and no content is computed until the flow is collected.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ItemViewBlueprintMapper
import java.security.InvalidParameterException
import javax.inject.Provider
import kotlinx.coroutines.flow.map

/**
 * The mappers map is keyed by concrete item class, so an item whose exact runtime class has no
 * entry here is silently dropped instead of causing a failure.
 */
class GridBlockMapper(
    private val mappers: Map<Class<out Item>, Provider<ItemViewBlueprintMapper>>,
    private val resources: Resources
) : ViewBlueprintMapper {

    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // The type check runs as soon as this method is called, so a wrong block type throws here
        // rather than later inside the content flow.
        val gridBlock = (atomObject as? GridBlock) ?: throw InvalidParameterException("GridBlockMapper only supports GridBlock.")
        return GridBlockViewBlueprint(
            content = dataSourceAccessor.buildDataFlow(gridBlock).map { result ->
                result.map { it.get() }.fold(
                    onSuccess = { items ->
                        if (items.isNotEmpty()) {
                            // Each item mapper receives the item's position in the source list. If
                            // items 0, 1 and 2 are fetched and item 1's class has no mapper, the
                            // content holds two entries, built with indexes 0 and 2.
                            if (items.none { it is UnknownItem }) {
                                GridBlockViewBlueprint.Content(
                                    items.mapIndexedNotNull { index, item ->
                                        mappers[item::class.java]?.get()
                                            ?.mapToBlueprint(gridBlock, index, item)?.let(GridBlockViewBlueprint::Item)
                                    },
                                )
                            } else {
                                // Any unknown item: only the first item is shown, through the unknown-item mapper.
                                GridBlockViewBlueprint.Content(
                                    listOfNotNull(
                                        mappers[UnknownItem::class.java]?.get()
                                            ?.mapToBlueprint(gridBlock, 0, items[0])?.let(GridBlockViewBlueprint::Item),
                                    ),
                                )
                            }
                        } else {
                            // An empty successful result and a failed one each yield exactly one
                            // message item. They differ only in the string resource shown.
                            GridBlockViewBlueprint.Content(
                                listOf(GridBlockViewBlueprint.Item(blueprint = EmptyItemViewBlueprint(message = resources.getString(R.string.atom_message_data_none)))),
                            )
                        }
                    },
                    onFailure = {
                        GridBlockViewBlueprint.Content(
                            listOf(GridBlockViewBlueprint.Item(blueprint = EmptyItemViewBlueprint(message = resources.getString(R.string.atom_message_data_loading_error)))),
                        )
                    },
                )
            },
            margin = gridBlock.appearance.margin,
            padding = gridBlock.appearance.padding,
            elevation = gridBlock.appearance.elevation,
            background = gridBlock.appearance.background,
            border = gridBlock.appearance.border,
            cornerRadius = gridBlock.appearance.cornerRadius,
            columnCount = gridBlock.appearance.columnCount,
            dividerSize = GridBlockViewBlueprint.DividerSize(gridBlock.appearance.gap, gridBlock.appearance.gap),
        )
    }
}
