package li.yapp.sdk.features.catalog.domain.usecase

import li.yapp.sdk.features.catalog.data.CatalogRepository
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.domain.entity.CatalogData

/**
 * 商品カタログの一覧と詳細を取得するユースケース
 */
class CatalogUseCase(private val repository: CatalogRepository) {

    suspend fun fetchCatalog(url: String): Result<CatalogData> = repository.getCatalog(url)

    suspend fun fetchCatalogDetail(url: String): Result<CatalogDetailJSON> = repository.getCatalogDetail(url)
}
