/*
 * Holds the coupon list's state for the screen in LiveData and reports back through an optional
 * Callback. reloadData first reads the favourite ids in a coroutine. It then starts an RxJava
 * request that runs on the io scheduler and delivers to the main thread, where it fills cells and
 * emptyMessageVisibility. Only one request is held at a time: a new load or onCleared disposes the
 * previous one. markUsed and setFavorite change cells in place and then reassign the same list so
 * that observers hear of the change.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponCell
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponUseCase
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase

/**
 * The coupon list: loads the coupons of a link with the user's favourites, marks a coupon used
 * when its detail says so, and saves favourites.
 */
class YLCouponViewModel(
    application: Application,
    private val couponUseCase: YLCouponUseCase,
    private val favoriteUseCase: FavoriteUseCase,
    designSettingsUseCase: GetApplicationDesignSettingsUseCase,
) : AndroidViewModel(application) {

    /**
     * The screen implements this. Every call goes through the nullable callback field, so while
     * none is set, errors and screen tracking are dropped.
     */
    interface Callback {
        fun showErrorSnackbar()

        fun showFavoriteErrorMessage()

        fun sendScreen(title: String, id: String)
    }

    var callback: Callback? = null

    val cells = MutableLiveData<List<YLCouponCell>>()

    /**
     * The empty message shows once a load has brought no coupon.
     */
    val emptyMessageVisibility = MutableLiveData(View.GONE)

    /**
     * Emits the list title colour again each time the design settings emit, so the empty message
     * follows the current design.
     */
    val emptyMessageColor: Flow<Int> = designSettingsUseCase
        .observe()
        .map { it.list.titleColor }

    /**
     * The running coupon load, kept so that a newer load or the model's clearing can dispose it.
     */
    private var request: Disposable? = null

    /**
     * Without the favourite ids nothing is requested and the error is shown.
     */
    fun reloadData(url: String) {
        viewModelScope.launch {
            val favoriteIds = favoriteUseCase.getFavoriteIds().getOrElse {
                callback?.showErrorSnackbar()
                return@launch
            }
            // Drops a load still in flight, so an older response cannot overwrite the list of a
            // newer url.
            request?.dispose()
            request = couponUseCase.reloadData(url, favoriteIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    cells.value = data.cells
                    // Zero cells, for example a link with no coupons, shows the message; any later
                    // load with at least one coupon hides it again.
                    emptyMessageVisibility.value = if (data.cells.isEmpty()) View.VISIBLE else View.GONE
                    callback?.sendScreen(data.title, data.id)
                }, {
                    callback?.showErrorSnackbar()
                })
        }
    }

    /**
     * A coupon used on its detail screen shows as used in the list.
     */
    fun markUsed(coupon: YLCoupon) {
        val current = cells.value ?: return
        val cell = current.firstOrNull { it.id == coupon.id } ?: return
        // The coupon object inside the existing cell is changed in place; no new cell or list is
        // built.
        cell.coupon.isUsed = true
        cell.coupon.lastusedDate = coupon.lastusedDate
        // Reassigning the same list instance still dispatches to LiveData observers, and that is
        // how the used state reaches the screen.
        cells.value = current
    }

    /**
     * Saves or removes the favourite; the cell changes only once the server has it.
     */
    fun setFavorite(id: String, isFavorite: Boolean) {
        viewModelScope.launch {
            favoriteUseCase.setFavorite(id, isFavorite)
                .onSuccess {
                    val current = cells.value ?: return@onSuccess
                    // Every cell with this id is updated, so duplicate entries of one coupon stay
                    // in step.
                    current.filter { it.id == id }.forEach { it.isFavorite = isFavorite }
                    cells.value = current
                }
                .onFailure { callback?.showFavoriteErrorMessage() }
        }
    }

    override fun onCleared() {
        super.onCleared()
        request?.dispose()
    }
}
