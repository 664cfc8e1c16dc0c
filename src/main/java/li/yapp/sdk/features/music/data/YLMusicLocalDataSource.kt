/*
 * Looks up tracks in the device's external audio MediaStore whose artist and album both match the
 * given values exactly. The query runs on the injected IO dispatcher, and each row comes back as a
 * map holding its _id and title.
 */
package li.yapp.sdk.features.music.data

import android.content.Context
import android.provider.MediaStore
import li.yapp.sdk.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class YLMusicLocalDataSource(
    val context             : Context,
    @IoDispatcher val ioDispatcher : CoroutineDispatcher
) {
    suspend fun requestLocalMusic(artist: String, album: String): List<Map<String, String>> =
        withContext(ioDispatcher) {
            val localMusicList = mutableListOf<Map<String, String>>()

            // Values are bound as selection arguments, so quotes in names need no escaping; a null
            // cursor leaves the result empty.
            context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                arrayOf("_id", "title"),
                "artist=? and album=?",
                arrayOf(
                    artist,
                    album
                ),
                null
            )?.use {
                // Each row becomes one map, and use closes the cursor once the loop ends.
                while(it.moveToNext()) {
                    localMusicList.add(
                        mapOf(
                            "_id" to it.getString(it.getColumnIndex("_id")),
                            "title" to it.getString(it.getColumnIndex("title"))
                        )
                    )
                }
            }

            localMusicList.toList()
        }

    companion object {
        private val TAG = YLMusicLocalDataSource::class.simpleName
    }
}
