/*
 * Keeps the free word search history in the database through the DAO, with one row per stored
 * word.
 */
package li.yapp.sdk.features.valvilia.data

import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistory
import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao

class ValviLiaFreeWordSearchLocalDataSource(
    private val searchHistoryDao: ValviLiaSearchHistoryDao,
) {
    /**
     * Stores the word as searched at updatedAt: a word already stored keeps its row and moves to
     * the top, a new one gets a new row.
     */
    suspend fun saveHistory(keyword: String, updatedAt: Long) {
        // A found row's id is reused so that insertOrUpdateHistory overwrites that row with the
        // new time rather than adding a second one. For example, 'shoes' stored as id 7 is written
        // back as id 7. With no match, the id falls back to 0, and only the first match is used.
        val id = searchHistoryDao.findHistoryWithKeyword(keyword).firstOrNull()?.id ?: 0L
        searchHistoryDao.insertOrUpdateHistory(ValviLiaSearchHistory(id, keyword, updatedAt))
    }

    /**
     * The words searched last, newest first, at most limit.
     */
    suspend fun getLatestHistories(limit: Int): List<String> =
        searchHistoryDao.findLatestHistoriesOf(limit).mapNotNull { it.keyword }

    /**
     * Clears every stored word.
     */
    suspend fun deleteAll() {
        searchHistoryDao.deleteAll()
    }
}
