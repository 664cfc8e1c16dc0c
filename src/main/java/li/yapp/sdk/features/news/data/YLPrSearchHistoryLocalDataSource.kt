/*
 * Wraps each search-history DAO call in a Result, so any thrown Exception comes back as a failure
 * instead of escaping to the caller. save rewrites an entry rather than duplicating it: a row with
 * the same url and title is deleted before the new row is inserted. Failures in save and deleteAll
 * are also reported to New Relic as handled exceptions.
 */
package li.yapp.sdk.features.news.data

import li.yapp.sdk.features.news.data.db.NewsSearchHistory
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao
import com.newrelic.agent.android.NewRelic

class YLPrSearchHistoryLocalDataSource(
    private val dao: NewsSearchHistoryDao
) {
    suspend fun find(url: String): Result<List<NewsSearchHistory>> {
        return try {
            val result = dao.getAllByUrl(url)
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Returns a NoSuchElementException failure when no row matches; when rows match, only the
     * first is removed.
     */
    suspend fun delete(url: String, title: String): Result<Unit> {
        try {
            // urlとtitleから既存の履歴を削除する
            val record = dao.getAllByUrlAndTitle(url, title).firstOrNull()
                ?: return Result.failure(NoSuchElementException("該当url・タイトルから履歴が取得できません"))
            dao.delete(record)
            return Result.success(Unit)
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    suspend fun save(url: String, title: String, imageUrl: String, link: String): Result<Unit> {
        try {
            // urlとtitleが同じレコードが存在すれば削除
            val record = dao.getAllByUrlAndTitle(url, title).firstOrNull()
            if (record != null) {
                // レコードが存在すれば渡された情報で上書き
                dao.delete(record)
            } else {
                // レコードが存在しなければ、20件以上ある場合に最も古いレコードを削除
                if(dao.getRecordCount() >= 20) {
                    // Eviction runs only when no row was replaced. For example, at 20 rows one is
                    // dropped and one inserted, so the count stays at 20.
                    dao.deleteOldest()
                }
            }
            dao.insert(
                NewsSearchHistory(
                    url = url,
                    title = title,
                    imageURL = imageUrl,
                    link = link
                )
            )
            return Result.success(Unit)
        } catch (e: Exception) {
            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-193", "data" to mapOf("url" to url, "title" to title, "imageURL" to imageUrl, "link" to link)))
            return Result.failure(e)
        }
    }

    suspend fun deleteAll(): Result<Unit> {
        try {
            dao.deleteAll()
            return Result.success(Unit)
        } catch (e: Exception) {
            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-194"))
            return Result.failure(e)
        }
    }

    companion object
}
