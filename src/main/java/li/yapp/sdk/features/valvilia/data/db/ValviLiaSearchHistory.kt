package li.yapp.sdk.features.valvilia.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One searched word; id 0 lets the database choose one, updatedAt (epoch millis) orders the list.
 */
@Entity(tableName = "ValviLiaSearchHistory")
data class ValviLiaSearchHistory(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = "keyword")
    val keyword: String?,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long,
)
