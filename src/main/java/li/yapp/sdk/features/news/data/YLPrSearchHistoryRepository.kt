/*
 * Passes every search-history call straight to the local data source, with no caching, mapping or
 * error handling of its own. Each Result, including failures and the eviction rule on save, comes
 * from YLPrSearchHistoryLocalDataSource.
 */
package li.yapp.sdk.features.news.data

import li.yapp.sdk.features.news.data.db.NewsSearchHistory

class YLPrSearchHistoryRepository(
    private val localDataSource: YLPrSearchHistoryLocalDataSource
) {
    suspend fun find(url: String): Result<List<NewsSearchHistory>> {
        return localDataSource.find(url)
    }

    suspend fun save(
        url: String,
        title: String,
        imageUrl: String,
        link: String
    ): Result<Unit> {
        return localDataSource.save(url, title, imageUrl, link)
    }

    suspend fun delete(url: String, title: String): Result<Unit> {
        return localDataSource.delete(url, title)
    }

    suspend fun deleteAll(): Result<Unit> {
        return localDataSource.deleteAll()
    }
}
