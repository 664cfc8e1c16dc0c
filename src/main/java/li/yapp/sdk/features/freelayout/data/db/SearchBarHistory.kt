package li.yapp.sdk.features.freelayout.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A keyword searched with the search bar of the free-layout page at url. An id of 0 lets the
 * database give the next id.
 */
@Entity(tableName = "SearchBarHistory")
data class SearchBarHistory(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "url")
    val url: String?,
    @ColumnInfo(name = "keyword")
    val keyword: String?,
)
