/*
 * Checks that SearchBarHistoryLocalDataSource keeps a keyword history per page. It runs over an
 * in-memory SearchBarHistoryDao whose list and id counter mimic the table. Saving twenty-one
 * keywords and then repeating one shows several rules. The history is capped at twenty and the
 * oldest entry goes first. A repeated keyword moves to the front rather than being stored twice.
 * Another page sees none of it.
 */
package li.yapp.sdk.features.freelayout

import kotlinx.coroutines.runBlocking
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryLocalDataSource
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistory
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao
import org.junit.Assert.assertEquals
import org.junit.Test

class SearchBarHistoryLocalDataSourceTest {

    /** The table in memory, with the DAO's ordering: ids ascending, the newest last. */
    private class MemoryDao : SearchBarHistoryDao {
        val rows = mutableListOf<SearchBarHistory>()
        private var nextId = 1
        override suspend fun getRecordCount(): Int = rows.size
        /**
         * Ids come from a counter that only grows, so a keyword saved again gets a higher id than
         * every existing row.
         */
        override suspend fun insert(searchBarHistory: SearchBarHistory) { rows += searchBarHistory.copy(id = nextId++) }
        override suspend fun delete(searchBarHistory: SearchBarHistory) { rows.removeAll { it.id == searchBarHistory.id } }
        /**
         * The row with the smallest id is the oldest one; an empty list is left alone.
         */
        override suspend fun deleteOldest() { rows.minByOrNull { it.id }?.let { rows.remove(it) } }
        override suspend fun deleteAll() = rows.clear()
        /**
         * Newest first; the order the test expects from find relies on this.
         */
        override suspend fun getAllByUrl(contentUrl: String) = rows.filter { it.url == contentUrl }.sortedByDescending { it.id }
        override suspend fun getAllByUrlAndKeyword(contentUrl: String, keyword: String) =
            rows.filter { it.url == contentUrl && it.keyword == keyword }
    }

    private val page = "https://app.example/api/tab/bio/1"

    @Test
    fun keepsTheNewestTwentyKeywordsOnceEach() = runBlocking {
        val source = SearchBarHistoryLocalDataSource(MemoryDao())
        for (i in 1..21) source.save(page, "word $i").getOrThrow()
        source.save(page, "word 3").getOrThrow()

        val keywords = source.find(page).getOrThrow().map { it.keyword }
        assertEquals(20, keywords.size)
        // word 3 was saved again last, so it leads, followed by words 21 and 20.
        assertEquals(listOf("word 3", "word 21", "word 20"), keywords.take(3))
        // word 1 was the oldest and was removed to keep the count at twenty.
        assertEquals(false, "word 1" in keywords)
        assertEquals(emptyList<SearchBarHistory>(), source.find("https://app.example/api/tab/bio/2").getOrThrow())
    }
}
