/*
 * Records go in with insert, are read oldest first by id in getData, and leave one by one through
 * delete. deleteDataBefore compares timestamps as text.
 */
package li.yapp.sdk.model.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The queue of analytics records waiting for upload.
 */
@Dao
interface YappliAnalyticsDataDao {
    /**
     * A record with an existing id overwrites that row; with id 0 a new row is added.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(yappliAnalyticsData: YappliAnalyticsData)

    @Delete
    suspend fun delete(yappliAnalyticsData: YappliAnalyticsData)

    /**
     * The oldest records first, at most limit of them.
     */
    @Query("SELECT * FROM YappliAnalyticsData ORDER BY id ASC LIMIT :limit")
    suspend fun getData(limit: Int): List<YappliAnalyticsData>

    /**
     * Drops the records recorded before baseDate.
     */
    @Query("DELETE FROM YappliAnalyticsData WHERE timestamp < :baseDate")
    suspend fun deleteDataBefore(baseDate: String?)
}
