package li.yapp.sdk.features.catalog.data

import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.data.api.CatalogMapper
import li.yapp.sdk.features.catalog.domain.entity.CatalogData

/**
 * Fetches the catalog and its details; any failure of the call or of the mapping comes back as a
 * failed Result.
 */
class CatalogRepository(
    private val remoteDataSource: CatalogRemoteDataSource,
    private val mapper: CatalogMapper,
) {

    suspend fun getCatalog(url: String): Result<CatalogData> = runCatching {
        mapper.mapToCatalogData(remoteDataSource.getCatalog(url))
    }

    suspend fun getCatalogDetail(url: String): Result<CatalogDetailJSON> = runCatching {
        remoteDataSource.getCatalogDetail(url)
    }
}
