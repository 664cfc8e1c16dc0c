/*
 * Forwards each search-history call unchanged to the local data source. Callers get its Result
 * values, and failures have already been reported to New Relic there, with no extra logic added
 * here.
 */
package li.yapp.sdk.features.freelayout.data

import li.yapp.sdk.features.freelayout.data.db.SearchBarHistory

class SearchBarHistoryRepository(
    private val localDataSource: SearchBarHistoryLocalDataSource
) {

  /**
   * 모두 삭제
   */
  suspend fun deleteAll(): Result<Unit> {
    return localDataSource.deleteAll()
  }

  /**
   * 검색어 히스토리를 조회한다.
   */
  suspend fun find(contentUrl: String): Result<List<SearchBarHistory>> {
    return localDataSource.find(contentUrl)
  }

  /**
   * 검색어를 저장한다.
   */
  suspend fun save(contentUrl: String, keyword: String): Result<Unit> {
    return localDataSource.save(contentUrl = contentUrl, keyword = keyword)
  }
}
