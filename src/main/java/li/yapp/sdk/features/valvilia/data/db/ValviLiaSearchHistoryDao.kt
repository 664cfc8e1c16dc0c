/*
 * Room access to the search history table, with the newest words read first.
 */
package li.yapp.sdk.features.valvilia.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ValviLiaSearchHistoryDao {
    /**
     * REPLACE overwrites the row that shares the primary key, so saving a found row again with a
     * newer updatedAt moves it up instead of adding a duplicate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateHistory(history: ValviLiaSearchHistory)

    @Query("DELETE FROM ValviLiaSearchHistory")
    suspend fun deleteAll()

    @Query("SELECT * FROM ValviLiaSearchHistory WHERE keyword = :keyword LIMIT 1")
    suspend fun findHistoryWithKeyword(keyword: String?): List<ValviLiaSearchHistory>

    @Query("SELECT * FROM ValviLiaSearchHistory ORDER BY updated_at DESC LIMIT :limit")
    suspend fun findLatestHistoriesOf(limit: Int): List<ValviLiaSearchHistory>
}
