/*
 * Exercises YLPrSearchHistoryLocalDataSource over MemoryDao, a list-backed NewsSearchHistoryDao,
 * so the source's rules for save, find and delete are checked without a database. save works
 * through insert, deleteOldest and getAllByUrlAndTitle, and find reads getAllByUrl, which
 * MemoryDao returns newest first.
 */
package li.yapp.sdk.features.news

import kotlinx.coroutines.runBlocking
import li.yapp.sdk.features.news.data.YLPrSearchHistoryLocalDataSource
import li.yapp.sdk.features.news.data.db.NewsSearchHistory
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao
import org.junit.Assert.assertEquals
import org.junit.Test

class YLPrSearchHistoryLocalDataSourceTest {

    /** The table in memory, with the DAO's ordering: ids ascending, the newest last. */
    private class MemoryDao : NewsSearchHistoryDao {
        val rows = mutableListOf<NewsSearchHistory>()
        /**
         * Ids start at 1 and only grow, so a row saved later always gets a higher id than any row
         * before it; that is what makes it the newest.
         */
        private var nextId = 1
        override suspend fun insert(history: NewsSearchHistory) { rows += history.copy(id = nextId++) }
        override suspend fun delete(history: NewsSearchHistory) { rows.removeAll { it.id == history.id } }
        /**
         * Drops the row with the smallest id, the oldest; on an empty list nothing happens.
         */
        override suspend fun deleteOldest() { rows.minByOrNull { it.id }?.let { rows.remove(it) } }
        override suspend fun deleteAll() = rows.clear()
        override suspend fun getRecordCount(): Int = rows.size
        override suspend fun getAllByUrlAndTitle(url: String, title: String) = rows.filter { it.url == url && it.title == title }
        /**
         * Sorted by descending id, newest first, which is the order find hands back.
         */
        override suspend fun getAllByUrl(url: String) = rows.filter { it.url == url }.sortedByDescending { it.id }
    }

    private val url = "https://app.example/api/tab/pr/1/search"

    @Test
    fun keepsTheNewestTwentyOpenedArticlesOnceEach() = runBlocking {
        val source = YLPrSearchHistoryLocalDataSource(MemoryDao())
        // Twenty-one saves against a limit of twenty: Article 1, the first saved, is the one that
        // goes.
        for (i in 1..21) source.save(url, "Article $i", "https://app.example/$i.png", "https://app.example/api/pr/$i")
        // Saving Article 5 again must not add a second row: the test expects it once, at the
        // front, with 20 rows in all and its link unchanged.
        source.save(url, "Article 5", "https://app.example/5.png", "https://app.example/api/pr/5")

        val titles = source.find(url).getOrThrow().map { it.title }
        assertEquals(20, titles.size)
        assertEquals("Article 5", titles.first())
        assertEquals(listOf("Article 21", "Article 20"), titles.subList(1, 3))
        assertEquals(false, "Article 1" in titles)
        assertEquals("https://app.example/api/pr/5", source.find(url).getOrThrow().first().link)
    }

    @Test
    fun deletesOneArticleOrAll() = runBlocking {
        val source = YLPrSearchHistoryLocalDataSource(MemoryDao())
        source.save(url, "A", "", "a")
        source.save(url, "B", "", "b")

        source.delete(url, "A").getOrThrow()
        assertEquals(listOf("B"), source.find(url).getOrThrow().map { it.title })
        // A second delete of A finds no row and comes back as a failed Result, not a thrown
        // exception.
        assertEquals(true, source.delete(url, "A").isFailure)

        source.deleteAll().getOrThrow()
        assertEquals(emptyList<NewsSearchHistory>(), source.find(url).getOrThrow())
    }
}
