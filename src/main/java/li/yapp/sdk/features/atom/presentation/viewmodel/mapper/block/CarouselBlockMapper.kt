/*
 * Converts a carousel block into a blueprint whose pages arrive as a flow, while the box and
 * carousel settings are copied once from the appearance. Each emission from buildDataFlow becomes
 * one Content: a message page when loading fails or returns no items, a single page from the
 * unknown-item mapper when any item is unknown, and otherwise one page per item that has a
 * registered mapper. Message and unknown pages use a width fraction of 1 so the single page fills
 * the carousel. The other pages use the appearance's fraction.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.CarouselBlock
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ItemViewBlueprintMapper
import java.security.InvalidParameterException
import javax.inject.Provider
import kotlinx.coroutines.flow.map

/**
 * Builds a carousel's blueprint the way the horizontal scroll's is built: items by their class's
 * mapper, an unknown item showing alone through the unknown-item mapper, and a message page for no
 * items or a failed load.
 */
class CarouselBlockMapper(
    private val mappers: Map<Class<out Item>, Provider<ItemViewBlueprintMapper>>,
    private val resources: Resources,
) : ViewBlueprintMapper {

    /**
     * Only content depends on loaded data. Every other argument is fixed when this method runs.
     */
    override fun mapToBlueprint(receiver: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Non-carousel receivers throw here, so the registry must route only CarouselBlock to this
        // mapper.
        val block = receiver as? CarouselBlock
            ?: throw InvalidParameterException("CarouselBlockMapper only supports CarouselBlock.")
        // The appearance is captured once and used by both the static fields and each flow
        // emission.
        val appearance = block.appearance
        // result.map { it.get() } unwraps the Cacheable on success. fold then turns either outcome
        // into a Content, so the flow never emits a failure.
        return CarouselBlockViewBlueprint(
            content = dataSourceAccessor.buildDataFlow(block).map { result ->
                result.map { it.get() }.fold(
                    onSuccess = { items ->
                        when {
                            // A successful but empty load shows the no-data message instead of an
                            // empty carousel.
                            items.isEmpty() -> message(R.string.atom_message_data_none)
                            // One unknown item replaces the whole list. The unknown-item mapper is
                            // applied to the first item at index 0, and without a registered
                            // mapper the page list is empty. Otherwise mapIndexedNotNull keeps
                            // each item's original position, so for items A, X, B with no mapper
                            // for X, pages come from A at 0 and B at 2.
                            items.any { it is UnknownItem } -> CarouselBlockViewBlueprint.Content(
                                listOfNotNull(
                                    mappers[UnknownItem::class.java]?.get()
                                        ?.mapToBlueprint(block, 0, items[0])?.let(CarouselBlockViewBlueprint::Item),
                                ),
                                itemWidthFraction = 1f,
                            )
                            else -> CarouselBlockViewBlueprint.Content(
                                items.mapIndexedNotNull { index, item ->
                                    mappers[item::class.java]?.get()
                                        ?.mapToBlueprint(block, index, item)?.let(CarouselBlockViewBlueprint::Item)
                                },
                                itemWidthFraction = appearance.itemWidthFraction,
                            )
                        }
                    },
                    onFailure = { message(R.string.atom_message_data_loading_error) },
                )
            },
            margin = appearance.margin,
            padding = appearance.padding,
            elevation = appearance.elevation,
            background = appearance.background,
            border = appearance.border,
            cornerRadius = appearance.cornerRadius,
            itemWidthFraction = appearance.itemWidthFraction,
            itemDividerWidth = appearance.itemDividerWidth,
            loopEnabled = appearance.loopEnabled,
            animationSettings = appearance.animationSettings,
            paginationControl = appearance.paginationControl,
            indicator = appearance.indicator,
        )
    }

    /**
     * Builds a one-page Content holding an EmptyItemViewBlueprint with the given string, at full
     * width. The string is read from resources on every emission.
     */
    private fun message(resId: Int) = CarouselBlockViewBlueprint.Content(
        listOf(CarouselBlockViewBlueprint.Item(EmptyItemViewBlueprint(message = resources.getString(resId)))),
        itemWidthFraction = 1f,
    )
}
