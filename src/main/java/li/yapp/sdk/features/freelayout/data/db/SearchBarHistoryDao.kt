/*
 * Room data access for the search history table: counting and trimming rows, inserting, and
 * reading keywords per page url.
 */
package li.yapp.sdk.features.freelayout.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The free-layout search bar's history table.
 */
@Dao
interface SearchBarHistoryDao {
    @Query("SELECT Count(*) FROM SearchBarHistory")
    suspend fun getRecordCount(): Int

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(searchBarHistory: SearchBarHistory)

    @Delete
    suspend fun delete(searchBarHistory: SearchBarHistory)

    @Query("DELETE FROM SearchBarHistory WHERE id IN (SELECT id FROM SearchBarHistory ORDER BY id ASC LIMIT 1)")
    suspend fun deleteOldest()

    @Query("DELETE FROM SearchBarHistory")
    suspend fun deleteAll()

    /**
     * The keywords searched on the page at contentUrl, newest first.
     */
    @Query("SELECT * FROM SearchBarHistory WHERE url = :contentUrl ORDER BY id DESC")
    suspend fun getAllByUrl(contentUrl: String): List<SearchBarHistory>

    /**
     * Matches url and keyword exactly, so a differently cased keyword is a separate row.
     */
    @Query("SELECT * FROM SearchBarHistory WHERE url = :contentUrl AND keyword = :keyword")
    suspend fun getAllByUrlAndKeyword(contentUrl: String, keyword: String): List<SearchBarHistory>
}
