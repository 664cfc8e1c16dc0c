package li.yapp.sdk.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One analytics record waiting for upload: its JSON and the time it was recorded, as text that sorts
 * in time order. An id of 0 lets the database give the next id.
 */
@Entity(tableName = "YappliAnalyticsData")
data class YappliAnalyticsData(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "data_json")
    val dataJson: String?,
    @ColumnInfo(name = "timestamp")
    val timestamp: String?,
)
