/*
 * Room implements these suspend queries. get(null) returns an empty list, since completion = NULL
 * matches no row in SQL, even rows whose completion is null.
 */
package li.yapp.sdk.model.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The barcode reader's history table.
 */
@Dao
interface BarcodeReaderHistoryDao {
    /**
     * A row whose id already exists throws instead of replacing the old row. An id of 0 is treated
     * as unset and given a new id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun save(history: YLBarcodeReaderHistory)

    @Query("DELETE FROM BarcodeReaderHistory")
    suspend fun deleteAll()

    @Query("DELETE FROM BarcodeReaderHistory WHERE id = :id")
    suspend fun delete(id: Int)

    @Query("SELECT * FROM BarcodeReaderHistory")
    suspend fun getAll(): List<YLBarcodeReaderHistory>

    /**
     * The reads stored under the completion, newest first.
     */
    @Query("SELECT * FROM BarcodeReaderHistory WHERE completion = :completion ORDER BY id DESC")
    suspend fun get(completion: String?): List<YLBarcodeReaderHistory>
}
