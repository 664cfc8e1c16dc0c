/*
 * Fetches a music layout from the service by layout id, sending the channels as a new mutable map.
 */
package li.yapp.sdk.features.music.data

import li.yapp.sdk.features.music.data.api.YLMusicJSON
import li.yapp.sdk.model.api.YLService

internal class YLMusicRemoteDataSource(private val service: YLService) {
    suspend fun requestLayout(layoutId: String, channels: Map<String, String>): YLMusicJSON {
        return service.requestMusicLayout(layoutId, channels.toMutableMap())
    }

    companion object
}
