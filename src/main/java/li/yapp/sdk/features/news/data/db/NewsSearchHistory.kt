package li.yapp.sdk.features.news.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A news article opened from the search of the news tab at url: its title, image and link. An id
 * of 0 lets the database give the next id.
 */
@Entity(tableName = "NewsSearchHistory")
data class NewsSearchHistory(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "url")
    val url: String?,
    @ColumnInfo(name = "title")
    val title: String?,
    @ColumnInfo(name = "image_url")
    val imageURL: String?,
    @ColumnInfo(name = "link")
    val link: String?,
)
