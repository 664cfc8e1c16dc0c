/*
 * Combines the layout and property sources into a domain Page through LayoutMapper, wrapped in
 * Cacheable.
 */
package li.yapp.sdk.features.atom.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.api.mapper.LayoutMapper
import li.yapp.sdk.features.atom.domain.entity.page.Page
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Builds a page from its layout and its properties, fetched side by side; either failing fails the
 * whole page. Nothing is kept, so the page always comes fresh from the network.
 */
class AtomPageRepository(
    private val layoutRemoteDataSource: AtomLayoutRemoteDataSource,
    private val propertyRemoteDataSource: AtomPropertyRemoteDataSource,
    private val layoutMapper: LayoutMapper,
) {
    /**
     * coroutineScope ties both async fetches to this call, so if one throws, the other is
     * cancelled and the exception leaves fetchPage.
     */
    suspend fun fetchPage(id: String): Cacheable<Page> = coroutineScope {
        val layout = async { layoutRemoteDataSource.fetch(id) }
        val property = async { propertyRemoteDataSource.fetch(id) }
        // Awaits the layout first, then the properties; the mapper gets both together with the
        // page id.
        Cacheable.valueOf(layoutMapper.map(id, layout.await(), property.await()))
    }
}
