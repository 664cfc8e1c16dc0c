package li.yapp.sdk.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One read of the barcode reader: the result text, stored under the completion (the screen whose
 * history it belongs to). An id of 0 lets the database give the next id.
 */
@Entity(tableName = "BarcodeReaderHistory")
data class YLBarcodeReaderHistory(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "completion")
    val completion: String?,
    @ColumnInfo(name = "result")
    val result: String?,
)
