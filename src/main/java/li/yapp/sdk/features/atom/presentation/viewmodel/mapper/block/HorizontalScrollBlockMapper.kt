/*
 * Builds the view blueprint for a horizontally scrolling block. Margin, elevation, background,
 * border, corner radius, item width fraction and gap come straight from the block's appearance,
 * while the content is a flow mapped from the block's data source. Each emission is unwrapped and
 * turned into per-item blueprints through mappers looked up by exact item class, into one
 * unknown-item blueprint, or into a single message for empty or failed data. Only the per-item
 * case carries the appearance's padding and width fraction into the content.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.HorizontalScrollBlock
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ItemViewBlueprintMapper
import java.security.InvalidParameterException
import javax.inject.Provider
import kotlinx.coroutines.flow.map

/**
 * Item mappers are keyed by concrete class and resolved through their providers on each emission,
 * so an item class without an entry produces no blueprint and is skipped.
 */
class HorizontalScrollBlockMapper(
    private val mappers: Map<Class<out Item>, Provider<ItemViewBlueprintMapper>>,
    private val resources: Resources
) : ViewBlueprintMapper {

    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // A non-matching object fails here, synchronously, before any flow is built.
        val horizontalScrollBlock = (atomObject as? HorizontalScrollBlock) ?: throw InvalidParameterException("HorizontalScrollBlockMapper only supports HorizontalScrollBlock.")
        // The outer blueprint's itemWidthFraction always comes from the appearance, whichever
        // content shape the flow later emits.
        return HorizontalScrollBlockViewBlueprint(
            content = dataSourceAccessor.buildDataFlow(horizontalScrollBlock).map { result ->
                result.map { it.get() }.fold(
                    onSuccess = { items ->
                        if (items.isNotEmpty()) {
                            // Item mappers receive original list positions as indexes. With four
                            // items where the third has no registered mapper, three entries come
                            // out, built with indexes 0, 1 and 3.
                            if (items.none { it is UnknownItem }) {
                                HorizontalScrollBlockViewBlueprint.Content(
                                    items.mapIndexedNotNull { index, item ->
                                        mappers[item::class.java]?.get()
                                            ?.mapToBlueprint(horizontalScrollBlock, index, item)
                                            ?.let(HorizontalScrollBlockViewBlueprint::Item)
                                    },
                                    padding = horizontalScrollBlock.appearance.padding,
                                    itemWidthFraction = horizontalScrollBlock.appearance.itemWidthFraction,
                                )
                            } else {
                                // Any unknown item: only the first item is shown, through the unknown-item mapper.
                                HorizontalScrollBlockViewBlueprint.Content(
                                    listOfNotNull(
                                        mappers[UnknownItem::class.java]?.get()
                                            ?.mapToBlueprint(horizontalScrollBlock, 0, items[0])?.let(HorizontalScrollBlockViewBlueprint::Item),
                                    ),
                                    padding = RectDp.EMPTY,
                                    itemWidthFraction = 1f,
                                )
                            }
                        } else {
                            // The empty, unknown and failure cases all use RectDp.EMPTY padding
                            // and a width fraction of 1f, so a lone entry is not laid out with the
                            // per-item padding and fraction.
                            HorizontalScrollBlockViewBlueprint.Content(
                                listOf(HorizontalScrollBlockViewBlueprint.Item(blueprint = EmptyItemViewBlueprint(message = resources.getString(R.string.atom_message_data_none)))),
                                padding = RectDp.EMPTY,
                                itemWidthFraction = 1f,
                            )
                        }
                    },
                    onFailure = {
                        HorizontalScrollBlockViewBlueprint.Content(
                            listOf(HorizontalScrollBlockViewBlueprint.Item(blueprint = EmptyItemViewBlueprint(message = resources.getString(R.string.atom_message_data_loading_error)))),
                            padding = RectDp.EMPTY,
                            itemWidthFraction = 1f,
                        )
                    },
                )
            },
            margin = horizontalScrollBlock.appearance.margin,
            elevation = horizontalScrollBlock.appearance.elevation,
            background = horizontalScrollBlock.appearance.background,
            border = horizontalScrollBlock.appearance.border,
            cornerRadius = horizontalScrollBlock.appearance.cornerRadius,
            itemWidthFraction = horizontalScrollBlock.appearance.itemWidthFraction,
            dividerWidth = horizontalScrollBlock.appearance.gap,
        )
    }
}
