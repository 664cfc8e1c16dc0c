/*
 * Flips a coupon's favorite state by writing the inverse of its current one, then announces the
 * save on savedFavorites; a failure in either reading or writing shows the favorite error message
 * instead.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell

internal suspend fun YLCouponDetailViewModel.switchFavorite(cell: YLCouponDetailCell) {
    val wasFavorite = runCatching { isFavorite(cell.coupon.id) }.getOrElse {
        callback?.showFavoriteErrorMessage()
        return
    }
    favoriteUseCase.setFavorite(
        objectId = cell.coupon.id,
        isFavorite = wasFavorite.not()
    ).onSuccess {
        // Only the unfavorite-to-favorite direction sends the favorite event.
        if (wasFavorite.not()) {
            sendFavoriteEvent()
        }

        viewModelScope.launch {
            EventSingleton.savedFavorites.produceEvent(YLFavoriteSaveDoneEvent())
        }
    }.onFailure {
        callback?.showFavoriteErrorMessage()
    }
}
