/*
 * Flips whether a tag is saved as a favorite by reading the favorite id list and then deleting or
 * adding the tag, and announces success on the saved-favorites event bus.
 */
package li.yapp.sdk.config

import android.content.Context
import android.widget.Toast

import com.newrelic.agent.android.NewRelic

import li.yapp.sdk.R
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent

suspend fun toggleFavorite(
    app: ApplicationEntryPoint, tag: String, context: Context,
) {
    try {
        val favoriteRepository = app.favoriteRepository()
        // getOrThrow turns each failed repository result into an exception, so the catch block
        // handles every step the same way.
        val favoriteTagList = favoriteRepository.getFavoriteIds().getOrThrow()
        if (favoriteTagList.contains(tag)) {
            favoriteRepository.deleteFavorite(tag).getOrThrow()
        } else {
            favoriteRepository.addFavorite(tag).getOrThrow()
        }
        val eventBus = EventSingleton.savedFavorites
        val event = YLFavoriteSaveDoneEvent()
        eventBus.produceEvent(event)
    } catch (e: Exception) {
        e.message
        // On any failure the user sees a toast, no event is produced, and the exception is
        // reported with the tag.
        Toast.makeText(context, R.string.no_data_found, Toast.LENGTH_LONG).show()
        // New Relic for Toggle Favorite failed
        NewRelic.recordHandledException(e, mapOf(
            "errorNo" to "202311-53",
            "data" to tag
        ))
    }
}
