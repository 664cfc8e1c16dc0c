/*
 * Describes a grid-style block whose items are not held in the object but produced by a function
 * that turns a stream of runtime parameter sets into a stream of results.
 */
package li.yapp.sdk.features.atom.domain.entity.block

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import li.yapp.sdk.features.atom.domain.entity.appearance.block.GridBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.item.Item
import kotlinx.coroutines.flow.Flow
import kotlin.Result
import kotlin.reflect.KClass

/**
 * As a data class, its generated equals and hashCode also cover dataFlowBuilder, so equality
 * depends on how that function value compares.
 */
data class GridBlock(
    override val id: String,
    override val appearance: GridBlockAppearance,
    override val optionalParameters: List<KClass<out RuntimeParameter>>,
    override val dataFlowBuilder: (Flow<Set<RuntimeParameter>>) -> Flow<Result<Cacheable<List<Item>>>>,
) : AsyncDataBlock<List<Item>>
