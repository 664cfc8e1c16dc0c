/*
 * Gives blocks that load their own data a way to obtain a flow of that data.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.block.AsyncDataBlock
import kotlinx.coroutines.flow.Flow

/**
 * Gives a block that fetches its own data the flow of that data, fed with the runtime parameters
 * the block asks for.
 */
interface DataSourceAccessor {
    /**
     * Each emission is either a failure or a Cacheable value. The mappers here unwrap the value
     * with get() on success and show a message on failure.
     */
    fun <T : Any> buildDataFlow(block: AsyncDataBlock<T>): Flow<Result<Cacheable<T>>>
}
