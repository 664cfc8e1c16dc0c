/*
 * Stores search keywords per content URL through the DAO and catches every DAO exception. Each
 * caught exception is reported to New Relic with its own error code and returned as Result.failure
 * instead of thrown. save keeps one row per URL and keyword pair, and otherwise trims before
 * inserting.
 */
package li.yapp.sdk.features.freelayout.data

import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistory
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao

class SearchBarHistoryLocalDataSource(
    private val dao: SearchBarHistoryDao
) {

  companion object {
    /**
     * Trim threshold: with 20 rows counted, saving a new keyword deletes one row first, so the
     * count stays at 20 after the insert.
     */
    private const val DATA_COUNT_LIMIT = 20
  }

  /**
   * 모두 삭제
   */
  suspend fun deleteAll(): Result<Unit> {
    return try {
      dao.deleteAll()
      Result.success(Unit)
    } catch (e: Exception) {
      NewRelic.recordHandledException(
          e,
          mapOf("errorNo" to "202311-184")
      )
      Result.failure(e)
    }
  }

  /**
   * 검색어 히스토리를 조회한다.
   */
  suspend fun find(contentUrl: String): Result<List<SearchBarHistory>> {
    return try {
      val result = dao.getAllByUrl(contentUrl)
      Result.success(result)
    } catch (e: Exception) {
      NewRelic.recordHandledException(
          e,
          mapOf(
              "errorNo" to "202311-182",
              "data" to contentUrl
          )
      )
      Result.failure(e)
    }
  }

  /**
   * 검색어를 저장한다.
   */
  suspend fun save(contentUrl: String, keyword: String): Result<Unit> {
    return try {
      // An existing row for the same URL and keyword is deleted, so saving a keyword again
      // replaces it rather than duplicating it. The count check runs only when no row matched.
      dao.getAllByUrlAndKeyword(contentUrl = contentUrl, keyword = keyword)
          .firstOrNull()?.let { dao.delete(it) }
          ?: run {
            if (dao.getRecordCount() >= DATA_COUNT_LIMIT) {
              dao.deleteOldest()
            }
          }
      // Runs in both branches, after the match is removed or the table is trimmed.
      dao.insert(SearchBarHistory(url = contentUrl, keyword = keyword))
      Result.success(Unit)
    } catch (e: Exception) {
      NewRelic.recordHandledException(
          e,
          mapOf(
              "errorNo" to "202311-183",
              "data" to mapOf(
                  "url" to contentUrl,
                  "keyword" to keyword
              )
          )
      )
      Result.failure(e)
    }
  }
}
