/*
 * Room access to the news search history. Inserts abort on an id clash. deleteOldest removes the
 * row with the lowest id, and getRecordCount reports the table size. Lookups filter by search URL,
 * and by title when it is given.
 */
package li.yapp.sdk.features.news.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The news search history table.
 */
@Dao
interface NewsSearchHistoryDao {
    /**
     * A row with id 0 gets a new id and never clashes; an explicit id that already exists makes
     * the insert throw.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(history: NewsSearchHistory)

    @Delete
    suspend fun delete(history: NewsSearchHistory)

    @Query("DELETE FROM NewsSearchHistory WHERE id IN (SELECT id FROM NewsSearchHistory ORDER BY id ASC LIMIT 1)")
    suspend fun deleteOldest()

    @Query("DELETE FROM NewsSearchHistory")
    suspend fun deleteAll()

    @Query("SELECT Count(*) FROM NewsSearchHistory")
    suspend fun getRecordCount(): Int

    /**
     * Rows whose stored url or title is NULL never match, since comparing NULL with = is never
     * true. The same article can appear more than once, hence the list.
     */
    @Query("SELECT * FROM NewsSearchHistory WHERE url = :url AND title = :title")
    suspend fun getAllByUrlAndTitle(url: String, title: String): List<NewsSearchHistory>

    /**
     * The history of the search at url, newest first.
     */
    @Query("SELECT * FROM NewsSearchHistory WHERE url = :url ORDER BY id DESC")
    suspend fun getAllByUrl(url: String): List<NewsSearchHistory>
}
