package li.yapp.sdk.features.atom.domain.entity.block

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import li.yapp.sdk.features.atom.domain.entity.appearance.block.CarouselBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.item.Item
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * A carousel whose pages are items fetched after the page.
 */
data class CarouselBlock(
    override val id: String,
    override val appearance: CarouselBlockAppearance,
    override val optionalParameters: List<KClass<out RuntimeParameter>>,
    override val dataFlowBuilder: (Flow<Set<RuntimeParameter>>) -> Flow<Result<Cacheable<List<Item>>>>,
) : AsyncDataBlock<List<Item>>
