/*
 * Loads a music layout remotely and, when local mode is requested, repoints each entry's audio/mp4
 * links to a matching track on the device. The feed's first author name and its title serve as
 * artist and album for the lookup, and entries match tracks by exact title.
 */
package li.yapp.sdk.features.music.data

import android.net.Uri
import android.provider.MediaStore
import li.yapp.sdk.features.music.data.api.YLMusicJSON

internal class YLMusicRepository(
    private val remoteDataSource: YLMusicRemoteDataSource,
    private val localDataSource : YLMusicLocalDataSource
) {
    suspend fun getMusicJSON(layoutId: String, channels: Map<String, String>, isLocal: Boolean): YLMusicJSON {
        val musicJSON = remoteDataSource.requestLayout(layoutId, channels)

        if(!isLocal) {
            return musicJSON
        }

        // With no authors, the artist is empty and must match that way.
        val artist = musicJSON.feed.author.let { if(it.isNullOrEmpty()) "" else it[0].name }
        val album  = musicJSON.feed.title ?: ""

        val localMusicList = localDataSource.requestLocalMusic(artist, album)

        // Point audio links of entries found on the device to the local media URI
        musicJSON.feed.entry.forEach {
            val entryList = mutableListOf<Map<String, String>>()

            localMusicList.forEach { music ->
                if(it.title == music["title"]) {
                    entryList.add(music)
                }
            }

            if(entryList.isNotEmpty()) {
                it.link?.forEach { link ->
                    if(link.type == "audio/mp4") {
                        // If several tracks share a title, the first one's _id is used; for
                        // example, id 42 becomes the last path segment of the audio content URI.
                        link.href = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, entryList[0]["_id"]).toString()
                    }
                }
            }
        }

        return musicJSON
    }

    companion object
}
