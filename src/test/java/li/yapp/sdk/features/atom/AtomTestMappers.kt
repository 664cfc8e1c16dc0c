/*
 * Builds the shared fixtures the atom tests map JSON with. These are a single Gson, a factory for
 * the nested appearance mapper tree, one ActionMapper, a table from item class to blueprint mapper
 * provider, and a DataSourceAccessor that answers with a fixed result. Tests parse JSON into API
 * types with gson and pass layoutAppearanceMapper() and actionMapper to the data-layer block or
 * item mappers. They then hand FixedDataSourceAccessor to the presentation mappers.
 * layoutAppearanceMapper is a function, so every call builds a new mapper tree, while gson and
 * actionMapper are single top-level values shared by all tests.
 */
package li.yapp.sdk.features.atom

import android.content.res.Resources
import com.google.gson.Gson
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.BackgroundAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.BlockAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.BorderAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.ButtonAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.DisclosureIndicatorAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.GroupAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.ImageAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.ItemAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.PageAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.SpaceAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.block.AsyncDataBlock
import li.yapp.sdk.features.atom.domain.entity.item.CardAItem
import li.yapp.sdk.features.atom.domain.entity.item.CardBItem
import li.yapp.sdk.features.atom.domain.entity.item.CardCItem
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalAItem
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalBItem
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalCItem
import li.yapp.sdk.features.atom.domain.entity.item.ImageAItem
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.TextAItem
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalAItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalBItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalCItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalDItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalEItem
import li.yapp.sdk.features.atom.domain.entity.item.VideoAItem
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardAItemMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardBItemMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardCItemMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalAItemMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalBItemMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalCItemMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ImageAItemMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ItemViewBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.TextAItemMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.UnknownItemMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalAItemMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalBItemMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalCItemMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalDItemMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalEItemMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VideoAItemMapper
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The mapper trees the app's component builds, built the same way for the tests.
 */
internal val gson = Gson()

/**
 * Arguments are positional, in the order space, page, group, block, item. Each sub-mapper receives
 * its own new background, border, text and image mappers instead of shared ones.
 */
internal fun layoutAppearanceMapper() = LayoutAppearanceMapper(
    SpaceAppearanceMapper(BackgroundAppearanceMapper()),
    PageAppearanceMapper(),
    GroupAppearanceMapper(BackgroundAppearanceMapper(), BorderAppearanceMapper()),
    BlockAppearanceMapper(
        BackgroundAppearanceMapper(),
        BorderAppearanceMapper(),
        TextAppearanceMapper(),
        ButtonAppearanceMapper(BackgroundAppearanceMapper(), BorderAppearanceMapper(), TextAppearanceMapper()),
        ImageAppearanceMapper(),
    ),
    ItemAppearanceMapper(
        BackgroundAppearanceMapper(),
        BorderAppearanceMapper(),
        ImageAppearanceMapper(),
        TextAppearanceMapper(),
        DisclosureIndicatorAppearanceMapper(),
    ),
)

internal val actionMapper = ActionMapper()

/**
 * Each Provider's lambda constructs a new mapper on every get(), so callers never share mapper
 * state. Only UnknownItemMapper needs the Resources passed in. An Item class missing from this
 * table has no entry, and a lookup for it returns null.
 */
internal fun itemMappers(resources: Resources): Map<Class<out Item>, Provider<ItemViewBlueprintMapper>> = mapOf(
    UnknownItem::class.java to Provider { UnknownItemMapper(resources) },
    HorizontalAItem::class.java to Provider { HorizontalAItemMapper() },
    HorizontalBItem::class.java to Provider { HorizontalBItemMapper() },
    HorizontalCItem::class.java to Provider { HorizontalCItemMapper() },
    VerticalAItem::class.java to Provider { VerticalAItemMapper() },
    VerticalBItem::class.java to Provider { VerticalBItemMapper() },
    VerticalCItem::class.java to Provider { VerticalCItemMapper() },
    VerticalDItem::class.java to Provider { VerticalDItemMapper() },
    VerticalEItem::class.java to Provider { VerticalEItemMapper() },
    ImageAItem::class.java to Provider { ImageAItemMapper() },
    TextAItem::class.java to Provider { TextAItemMapper() },
    VideoAItem::class.java to Provider { VideoAItemMapper() },
    CardAItem::class.java to Provider { CardAItemMapper() },
    CardBItem::class.java to Provider { CardBItemMapper() },
    CardCItem::class.java to Provider { CardCItemMapper() },
)

/**
 * Answers every block's data request with [result], with no runtime parameters.
 */
internal class FixedDataSourceAccessor(private val result: Result<Cacheable<*>>) : DataSourceAccessor {
    // The cast is unchecked because T is erased at runtime, so it never fails here. A collector
    // that then reads the value as a T of another type gets a ClassCastException at that point;
    // noData, for example, only holds Unit. The flow emits the one result and completes.
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> buildDataFlow(block: AsyncDataBlock<T>): Flow<Result<Cacheable<T>>> =
        flowOf(result as Result<Cacheable<T>>)
}
