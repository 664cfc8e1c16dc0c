/*
 * Checks how the free-word search repository keeps its history, using a small in-memory DAO that
 * behaves like the history table. The repository sits on a ValviLiaFreeWordSearchLocalDataSource,
 * which wraps that DAO. Each test writes words through saveHistory with an explicit clock value,
 * then reads them back through getHistories. It also reads the DAO's rows directly to count how
 * many rows were really stored.
 */
package li.yapp.sdk.features.valvilia.data

import kotlinx.coroutines.runBlocking
import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistory
import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao
import org.junit.Assert.assertEquals
import org.junit.Test

class YLValviLiaFreeWordSearchRepositoryTest {

    /** Keeps the rows as the table does: id 0 takes the next id, an id in use is replaced. */
    private class TableDao : ValviLiaSearchHistoryDao {
        val rows = linkedMapOf<Long, ValviLiaSearchHistory>()
        private var lastId = 0L

        override suspend fun insertOrUpdateHistory(history: ValviLiaSearchHistory) {
            val id = if (history.id == 0L) ++lastId else history.id
            rows[id] = history.copy(id = id)
        }

        override suspend fun deleteAll() = rows.clear()

        /**
         * Returns at most one row: the first one inserted with that keyword. Because an insert
         * with id 0 always adds a row, a repeated word stays a single row only if the repository
         * passes this row's id back in.
         */
        override suspend fun findHistoryWithKeyword(keyword: String?) =
            rows.values.filter { it.keyword == keyword }.take(1)

        /**
         * Newest first, by the updatedAt value that each saveHistory call received as now.
         */
        override suspend fun findLatestHistoriesOf(limit: Int) =
            rows.values.sortedByDescending { it.updatedAt }.take(limit)
    }

    private val dao = TableDao()
    private val repository = YLValviLiaFreeWordSearchRepository(ValviLiaFreeWordSearchLocalDataSource(dao))

    @Test
    fun aWordSearchedAgainMovesToTheTopWithoutASecondRow() = runBlocking {
        repository.saveHistory("bag", now = 1)
        repository.saveHistory("shirt", now = 2)
        // The word is trimmed to "bag", so it updates the row from now = 1 rather than adding one.
        // The all-blank word on the next line stores nothing.
        repository.saveHistory(" bag ", now = 3)
        repository.saveHistory("  ", now = 4)

        assertEquals(listOf("bag", "shirt"), repository.getHistories())
        // Two rows, not three, shows that the repeated word reused its row's id.
        assertEquals(2, dao.rows.size)
    }

    @Test
    fun showsTheLatestTwentyWordsAndForgetsThemAll() = runBlocking {
        (1..25).forEach { repository.saveHistory("word$it", now = it.toLong()) }

        // 25 words saved at now = 1..25 come back newest first, cut to HISTORY_LIMIT: word25 down
        // to word6, which is twenty entries.
        val histories = repository.getHistories()
        assertEquals(YLValviLiaFreeWordSearchRepository.HISTORY_LIMIT, histories.size)
        assertEquals("word25", histories.first())
        assertEquals("word6", histories.last())

        repository.deleteAll()
        assertEquals(emptyList<String>(), repository.getHistories())
    }
}
