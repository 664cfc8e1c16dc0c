/*
 * Builds the data flow of list blocks and maps the fetched items. dataFlowBuilder returns a
 * function that the block applies to its flow of parameter sets. Each set becomes one request
 * built by atomDataRequest and run inside fetchCatching, and the response's items are then mapped
 * one by one.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource
import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import li.yapp.sdk.features.atom.data.api.AtomDataRequestJSON
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import li.yapp.sdk.features.atom.domain.entity.item.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches a list block's items and reads each by its type; a type this version does not know
 * becomes an UnknownItem.
 */
class ItemMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val actionMapper: ActionMapper,
    private val atomDataRemoteDataSource: AtomDataRemoteDataSource,
) {
    /**
     * Each set of runtime parameters asks the server again; a failed request is a failed result,
     * not an error of the flow.
     */
    fun dataFlowBuilder(
        pageId: String,
        blockId: String,
    ): (Flow<Set<RuntimeParameter>>) -> Flow<Result<Cacheable<List<Item>>>> = { parameters ->
        parameters.map { set ->
            fetchCatching {
                // Flow.map runs this for one set at a time, so a new set waits until the previous
                // request returns.
                val data = atomDataRemoteDataSource.fetch(atomDataRequest(pageId, blockId, set))
                // A response without items is a success with an empty list, not a failure.
                Cacheable.valueOf(data.items.orEmpty().map(::map))
            }
        }
    }

    fun map(json: AtomDataJSON.Item): Item = json.toItem(appearanceMapper, actionMapper)
}

/**
 * The data request of a block, with the current location when it is among [parameters].
 */
internal fun atomDataRequest(
    pageId: String,
    blockId: String,
    parameters: Set<RuntimeParameter>,
    cookie: String? = null,
): AtomDataRequestJSON {
    // Only the first location in the set is used; without one, latitude and longitude are null.
    val location = parameters.filterIsInstance<RuntimeParameter.CurrentLocation>().firstOrNull()
    return AtomDataRequestJSON(pageId, blockId, location?.latitude, location?.longitude, cookie)
}

/**
 * Like runCatching, but a cancelled coroutine stays cancelled.
 */
internal inline fun <T> fetchCatching(block: () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the collector ends the fetch instead of becoming a failed
        // Result.
        throw e
    } catch (e: Exception) {
        // Only Exception is caught; an Error still propagates.
        Result.failure(e)
    }
