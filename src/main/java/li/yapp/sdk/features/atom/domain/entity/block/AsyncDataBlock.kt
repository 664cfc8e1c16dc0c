/*
 * The contract for blocks whose content arrives later through a flow, implemented by the carousel
 * and point card blocks.
 */
package li.yapp.sdk.features.atom.domain.entity.block

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * A block whose content is fetched after the page: [dataFlowBuilder] turns the flow of the runtime
 * parameters named in [optionalParameters] into the flow of its data.
 */
interface AsyncDataBlock<T> : Block {
    val optionalParameters: List<KClass<out RuntimeParameter>>
    /**
     * Each emission is a Result, so failures can arrive as values in the flow.
     */
    val dataFlowBuilder: (Flow<Set<RuntimeParameter>>) -> Flow<Result<Cacheable<T>>>
}
