/*
 * Describes a horizontally scrolling block with the same fields as the grid block. Only its
 * appearance type differs, and its items arrive through a flow built from runtime parameter sets.
 */
package li.yapp.sdk.features.atom.domain.entity.block

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import li.yapp.sdk.features.atom.domain.entity.appearance.block.HorizontalScrollBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.item.Item
import kotlinx.coroutines.flow.Flow
import kotlin.Result
import kotlin.reflect.KClass

/**
 * Each emitted Result wraps a Cacheable list, so failures and loaded data share one stream.
 * optionalParameters names parameter classes by KClass rather than holding their values.
 */
data class HorizontalScrollBlock(
    override val id: String,
    override val appearance: HorizontalScrollBlockAppearance,
    override val optionalParameters: List<KClass<out RuntimeParameter>>,
    override val dataFlowBuilder: (Flow<Set<RuntimeParameter>>) -> Flow<Result<Cacheable<List<Item>>>>,
) : AsyncDataBlock<List<Item>>
