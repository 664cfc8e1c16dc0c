/*
 * Passes catalog list and detail URLs straight to YLService and returns its parsed JSON models;
 * any failure comes out as whatever the service throws.
 */
package li.yapp.sdk.features.catalog.data

import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.data.api.CatalogJSON
import li.yapp.sdk.model.api.YLService

class CatalogRemoteDataSource(private val service: YLService) {

    suspend fun getCatalog(url: String): CatalogJSON = service.getCatalog(url)

    suspend fun getCatalogDetail(url: String): CatalogDetailJSON = service.getCatalogDetail(url)
}
