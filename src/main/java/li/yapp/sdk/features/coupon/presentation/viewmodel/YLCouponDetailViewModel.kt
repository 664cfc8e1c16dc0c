/*
 * Drives a coupon detail screen. initViews first shows a placeholder cell built from values the
 * caller passes in. reloadData then fetches the real coupon from YLCouponDetailUseCase, swaps in
 * its cell and information cells, and starts the timers. All screen side effects go through the
 * nullable Callback, so nothing happens until a host assigns it. Flags such as confirmationShown,
 * isCountdown, isQrCoupon and useButtonEnabled decide the path of the use flow. Two RxJava
 * one-second intervals, one for the remaining validity and one for the countdown, write into the
 * cell's LiveData and are disposed in onDestroyView.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.domain.usecase.ReviewUseCase
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLCouponUsedEvent
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell
import li.yapp.sdk.features.coupon.domain.YLCouponDetailInformationCell
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponDetailUseCase
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class YLCouponDetailViewModel(
    application: Application,
    private val couponUseCase: YLCouponDetailUseCase,
    internal val favoriteUseCase: FavoriteUseCase,
    private val reviewUseCase: ReviewUseCase
) : AndroidViewModel(application) {

    /**
     * Source for reloadData and for the countdown reload in useCoupon; while it is null, both skip
     * their network work.
     */
    var requestUrl: String? = null
    /**
     * Every UI action goes through this; while it is null, those actions are silently skipped.
     */
    var callback: Callback? = null
    /**
     * Replaced as a whole by initViews and reloadData; the timers and useCoupon then change its
     * inner LiveData fields in place.
     */
    val couponData = MutableLiveData<YLCouponDetailCell>()
    val informationCells = MutableLiveData<List<YLCouponDetailInformationCell>>()
    var contentName: String? = null
    /**
     * Set by every accepted use tap and cleared only by onNotUseClick, so the first tap asks for
     * confirmation and a later tap goes ahead.
     */
    private var confirmationShown = false
    private var isCountdown = false
    private var isCountdownStarted = false
    /**
     * Seconds of a fixed countdown when above zero; the value -1 together with more than a day
     * remaining stops the ticking timer from starting.
     */
    private var countdownTime = 0

    private var countdownJob: Disposable? = null
    private var expirationJob: Disposable? = null
    /**
     * Seconds left on the countdown coupon; set from the server or computed in
     * startCountdownCoupon, and decremented once per tick.
     */
    private var remainingSeconds: Int = 0
    private var expirationDate: Date? = null

    private var feedTitle: String? = null
    private var nowDate: Date? = null

    private var isQrCoupon = false
    var skipResume = false
    /**
     * Built by useQrCoupon as "couponId-hash" and sent as the label of the use event for QR
     * coupons only.
     */
    private var qrCodeValue = String()

    private val barcodeVisible = MutableStateFlow(false)
    private val webLinkShown = MutableStateFlow(false)
    /**
     * The getter builds a new combined flow on each access. It emits nothing until couponData has
     * a value. It is true only while the barcode is not toggled, the web link sheet is hidden, the
     * countdown container and barcode are visible, and the barcode image URL is non-empty.
     */
    val needScreenBrightness: Flow<Boolean>
        get() = combine(
            couponData.asFlow(),
            barcodeVisible,
            webLinkShown
        ) { cell, isBarcodeVisible, isWebLinkShown ->
            !isBarcodeVisible &&
            !isWebLinkShown &&
            cell.countdownContainerVisibility == View.VISIBLE &&
            cell.barcodeVisibility == View.VISIBLE &&
            cell.barcodeImageUrl.isNotEmpty()
        }

    /**
     * Cleared on an accepted use tap to block repeated taps. It is reset from server data in
     * reloadData and set back to true when useCoupon fails.
     */
    var useButtonEnabled = true

    /**
     * getOrThrow turns a failed result into an exception, so callers wrap this in runCatching.
     */
    internal suspend fun isFavorite(couponId: String): Boolean {
        return favoriteUseCase.getFavoriteIds().getOrThrow().contains(couponId)
    }

    internal fun sendFavoriteEvent() {
        callback?.sendFavoriteEvent(
            couponData.value?.coupon?.id ?: "",
            couponData.value?.title ?: ""
        )
    }

    /**
     * The label is the scanned QR value for QR coupons and null otherwise; missing ids or titles
     * are sent as empty strings.
     */
    private fun sendUseEvent() {
        callback?.sendUseEvent(
            if (isQrCoupon) qrCodeValue else null,
            couponData.value?.coupon?.id ?: "",
            couponData.value?.title ?: ""
        )
    }

    /**
     * Builds the placeholder cell shown before reloadData returns. A thumbnail wins over a title
     * background, and with neither the host only plays its transition animation. For example, an
     * empty thumbnailUrl with a background URL gives image GONE, text-only image VISIBLE and a
     * hidden title even when a title is given.
     */
    fun initViews(
        thumbnailUrl: String?,
        thumbnailTitleBackgroundUrl: String?,
        thumbnailTitleColor: Int?,
        backgroundColor: Int?,
        title: String?,
        titleColor: Int?,
        isFavorite: Boolean?,
        favoriteVisibility: Int?,
        closeBtnVisibility: Int
    ) {
        var titleVisibility = when (title.isNullOrEmpty()) {
            true -> View.GONE
            false -> View.VISIBLE
        }

        val (imageVisibility, thumbnailTitleBackgroundVisibility) = when {
            !thumbnailUrl.isNullOrEmpty() -> {
                callback?.downloadImage(thumbnailUrl)
                View.VISIBLE to View.GONE
            }

            !thumbnailTitleBackgroundUrl.isNullOrEmpty() -> {
                callback?.downloadTitleBackground(thumbnailTitleBackgroundUrl)
                titleVisibility = View.GONE
                View.GONE to View.VISIBLE
            }

            else -> {
                callback?.startTransitionAnimation()
                View.GONE to View.GONE
            }
        }

        // The favorite state is pushed to the host only when the favorite button is visible; a
        // null isFavorite counts as false.
        favoriteVisibility?.let {
            if (favoriteVisibility == View.VISIBLE) {
                if (isFavorite == true) {
                    callback?.switchFavorite(true)
                } else {
                    callback?.switchFavorite(false)
                }
            }
        }

        // Missing colors fall back to 0x000000, which as an Int is simply 0.
        val designConfig = YLCouponDetailCell.DesignConfig(
            backgroundColor = backgroundColor ?: 0x000000,
            titleColor = titleColor ?: 0x000000,
            thumbnailTitleColor = thumbnailTitleColor ?: 0x000000
        )

        val data = YLCouponDetailCell(
            coupon = YLCoupon("", false, 0L, 0L, false),
            imageUrl = thumbnailUrl ?: "",
            imageVisibility = imageVisibility,
            titleBackgroundUrl = thumbnailTitleBackgroundUrl ?: "",
            textOnlyImageVisibility = thumbnailTitleBackgroundVisibility,
            title = title ?: "",
            titleVisibility = titleVisibility,
            favoriteVisibility = favoriteVisibility ?: View.GONE,
            designConfig = designConfig
        ).apply {
            // Hides the expiration and use parts and blanks the texts until server data arrives.
            // The close visibility from the caller is kept so reloadData can copy it onto the new
            // cell.
            expirationContainerVisibility.value = View.GONE
            expirationDate.value = ""
            usedDate.value = ""
            useButtonVisibility.value = View.GONE
            countdownRemain.value = ""
            closeVisibility.value = closeBtnVisibility
        }
        couponData.value = data
    }

    fun onBarcodeClick() {
        barcodeVisible.value = !barcodeVisible.value
    }

    fun onCloseClick() {
        callback?.finish()
    }

    fun onCopyClick() {
        couponData.value?.couponCode?.let {
            YLStringUtil.copyToClipboard(getApplication(), it)
        }
    }

    /**
     * Both intervals must be disposed here, or they keep ticking into the old cell after the view
     * is gone.
     */
    fun onDestroyView() {
        cancelExpirationJob()
        countdownJob?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    /**
     * Reads the stored favorite state on the main dispatcher and asks the host to show the
     * opposite state. A failed lookup shows an error, and no event is sent.
     */
    fun onFavoriteClick() {
        couponData.value?.let { cell ->
            viewModelScope.launch {
                runCatching { isFavorite(cell.coupon?.id ?: "") }
                    .onSuccess { currentIsFavorite ->
                        callback?.switchFavorite(!currentIsFavorite)
                        sendFavoriteEvent()
                    }
                    .onFailure { callback?.showFavoriteErrorMessage() }
            }
        }
    }

    fun onNotUseClick() {
        if (confirmationShown) {
            callback?.hideConfirmation()
        }
        confirmationShown = false
    }

    /**
     * First accepted tap: the host shows confirmation. The next accepted tap (useButtonEnabled
     * must be true again) opens the QR reader for QR coupons, uses a countdown coupon directly, or
     * hands other coupons to the host.
     */
    fun onUseClick() {
        if (useButtonEnabled) {
            useButtonEnabled = false
            if (confirmationShown) {
                if (isQrCoupon) {
                    callback?.showQrCodeReader()
                } else if (isCountdown) {
                    useCoupon()
                } else {
                    callback?.useCoupon()
                }
            } else {
                callback?.showConfirmation()
            }
            confirmationShown = true
        }
    }

    fun onWebLinkBottomSheetHidden() {
        webLinkShown.value = false
    }

    fun onWebLinkBottomSheetShown() {
        webLinkShown.value = true
    }

    /**
     * Only sends an analytics event with the coupon id, title and link label; the activity is used
     * just for its application context.
     */
    fun onWebLinkClick(activity: Activity, webLink: YLCouponDetailCell.WebLink) {
        val context = activity.application
        val couponId = couponData.value?.coupon?.id ?: ""
        val couponTitle = couponData.value?.title ?: ""
        AnalyticsManager.sendEventForCouponDetailWebLinkTapped(
            context,
            couponId,
            couponTitle,
            webLink.label
        )
    }

    fun reloadData() {
        // Connectivity is read before the request, so a successful load while offline still shows
        // the network warning.
        val isOnline = YLNetworkUtil.isOnline(getApplication())
        requestUrl?.let { url ->
            viewModelScope.launch(Dispatchers.Default) {
                couponUseCase.reloadData(url).onSuccess { data ->
                    if (!isOnline) {
                        callback?.showNetworkWarning()
                    }
                    feedTitle = data.title
                    // The placeholder image URLs are captured before the cell is replaced, so the
                    // download step below can skip images already loaded by initViews.
                    val currentImageUrl = couponData.value?.imageUrl
                    val currentTitleBackgroundUrl = couponData.value?.titleBackgroundUrl

                    // LiveData.value must be set on the main thread, while this coroutine runs on
                    // Dispatchers.Default.
                    withContext(Dispatchers.Main) {
                        val newCell = data.couponData
                        // The server cell does not carry the close button setting, so it is copied
                        // over from the placeholder.
                        newCell.closeVisibility.value = couponData.value?.closeVisibility?.value
                        couponData.value = newCell
                        informationCells.value = data.informationCells
                    }

                    // Runs after the new cell is set, so the remaining time it reads belongs to
                    // the freshly loaded coupon.
                    startExpirationCountdown()
                    isCountdown = data.couponData.isCountdown
                    isCountdownStarted = data.couponData.isCountdownStarted
                    countdownTime = data.couponData.countdownTime
                    nowDate = data.couponData.nowDate
                    expirationDate = data.couponData.expiration?.to?.date
                    // A countdown already running on the server resumes from its remaining
                    // seconds. Because isCountdownStarted is true, startCountdownCoupon skips its
                    // own computation, and the first text appears after one tick.
                    if (isCountdown && isCountdownStarted && data.couponData.countdownRemainTime > 0) {
                        remainingSeconds = data.couponData.countdownRemainTime
                        withContext(Dispatchers.Main) {
                            callback?.showCountdownCoupon()
                            startCountdownCoupon()
                        }
                    }

                    isQrCoupon = data.couponData.isQrCoupon
                    useButtonEnabled = data.couponData.useButtonEnabled

                    withContext(Dispatchers.Main) {
                        val cell = data.couponData
                        // Only download images that changed since the placeholder cell was shown
                        if (cell.imageVisibility == View.VISIBLE &&
                            cell.imageUrl.isNotEmpty() &&
                            cell.imageUrl != currentImageUrl
                        ) {
                            callback?.downloadImage(cell.imageUrl)
                        } else if (cell.textOnlyImageVisibility == View.VISIBLE &&
                            cell.titleVisibility == View.GONE &&
                            cell.titleBackgroundUrl.isNotEmpty() &&
                            cell.titleBackgroundUrl != currentTitleBackgroundUrl
                        ) {
                            callback?.downloadTitleBackground(cell.titleBackgroundUrl)
                        }
                        // A failed favorite lookup is ignored here, so the favorite icon keeps its
                        // state.
                        runCatching { isFavorite(data.id) }
                            .onSuccess { favorite -> callback?.switchFavorite(favorite) }
                        callback?.createViews()
                    }

                    callback?.sendScreen(data.title, data.id)
                }.onFailure {
                    withContext(Dispatchers.Main) {
                        callback?.showErrorSnackbar()
                    }
                }
            }
        }
    }

    /**
     * On success the coupon object in the current cell is marked used in place. A plain coupon
     * shows its used state, publishes YLCouponUsedEvent and informs the review use case. A
     * countdown coupon is reloaded to get the server's start flag and remaining seconds before its
     * timer starts.
     */
    fun useCoupon() {
        couponData.value?.coupon?.let { coupon ->
            viewModelScope.launch(Dispatchers.Default) {
                couponUseCase.useCoupon(coupon.id).onSuccess {
                    sendUseEvent()
                    val date = Date()
                    coupon.isUsed = true
                    coupon.lastusedDate = date
                    if (!isCountdown) {
                        withContext(Dispatchers.Main) {
                            callback?.showUsedCoupon()
                        }
                        EventSingleton.usedCoupon.produceEvent(YLCouponUsedEvent(coupon))
                        reviewUseCase.usedCoupon()
                    } else {
                        requestUrl?.let { requestUrl ->
                            couponUseCase.reloadData(requestUrl).onSuccess { reload ->
                                isCountdownStarted = reload.couponData.isCountdownStarted
                                remainingSeconds = reload.couponData.countdownRemainTime
                            }
                        }
                        withContext(Dispatchers.Main) {
                            callback?.useCountdownCoupon()
                            couponData.value?.let {
                                // useCountdownCoupon returns the cell that replaces the current
                                // one, and the timer then writes into that new cell's
                                // countdownRemain.
                                couponData.value = couponUseCase.useCountdownCoupon(it)
                            }
                            startCountdownCoupon()
                        }
                    }

                    // The used date is the local time of success, formatted with the app's pattern
                    // and posted because this runs off the main thread.
                    val dateFormatter =
                        SimpleDateFormat(getApplication<Application>().getString(R.string.coupon_used_date_format))
                    couponData.value?.usedDate?.postValue(dateFormatter.format(date))
                }.onFailure {
                    // Re-enables the button so the user can try again after the error.
                    useButtonEnabled = true
                    callback?.showUseErrorMessage()
                }
            }
        }
    }

    /**
     * The scanned URL's fragment is the hash and its path must appear inside the coupon id. For
     * example, path /42 and fragment h1 against coupon id x/42 gives qrCodeValue x/42-h1. An empty
     * fragment, an empty path or a mismatch shows the invalid QR message.
     */
    fun useQrCoupon(url: String) {
        val uri = Uri.parse(url)
        val qrCodeHash = uri.fragment
        if (qrCodeHash.isNullOrEmpty()) {
            callback?.showInvalidQrMessage()
            return
        }
        val couponId = couponData.value?.coupon?.id
        val path = uri.path
        if (!path.isNullOrEmpty() && !couponId.isNullOrEmpty() && couponId.contains(path)) {
            qrCodeValue = "$couponId-$qrCodeHash"
            if (isCountdown) {
                useCoupon()
            } else {
                callback?.useCoupon()
            }
        } else {
            callback?.showInvalidQrMessage()
        }
    }

    /**
     * When the countdown has not started on the server, the length is countdownTime if positive,
     * or otherwise the whole seconds until expirationDate. If the expiration date is missing or
     * past, it cancels the expiration timer and returns without starting a countdown.
     */
    private fun startCountdownCoupon() {
        if (!isCountdownStarted) {
            val time = when {
                countdownTime > 0 -> {
                    countdownTime
                }

                else -> {
                    val current = Date().time
                    val target = expirationDate?.time ?: -1L
                    when {
                        current < target -> ((target - current) / 1000).toInt()
                        else -> {
                            cancelExpirationJob()
                            return
                        }
                    }
                }
            }

            remainingSeconds = time

            // For example, 90061 seconds splits into 1 day, 1 hour, 1 minute and 1 second, so the
            // days format is used; below 86400 the hours format shows h, m and s.
            val remainDay = time / 86400
            val remainHour = time / 3600 % 24
            val remainMin = time / 60 % 60
            val remainSec = time % 60

            couponData.value?.countdownRemain?.let { text ->
                text.value =
                    if (remainDay > 0) String.format(
                        getApplication<Application>()
                            .getString(R.string.coupon_detail_countdown_timer_days, remainDay)
                    )
                    else String.format(
                        getApplication<Application>()
                            .getString(
                                R.string.coupon_detail_countdown_timer_hours,
                                remainHour,
                                remainMin,
                                remainSec
                            )
                    )
            }
        }

        // Disposing any earlier timer keeps two intervals from decrementing remainingSeconds at
        // once.
        countdownJob?.run { if (!isDisposed) dispose() }

        val isFirstCountdown = remainingSeconds / 86400 > 0

        // With countdownTime of -1 and at least a day left (for example 100000 seconds), no timer
        // starts and the text set above stays fixed.
        if (countdownTime != -1 || !isFirstCountdown) {
            countdownJob = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each tick decrements first and then formats; the tick after the value
                    // reaches 0 disposes the timer. Errors from the interval are ignored.
                    if (remainingSeconds > 0) {
                        remainingSeconds--
                        val remainDay = remainingSeconds / 86400
                        couponData.value?.countdownRemain?.value =
                            if (remainDay > 0) getApplication<Application>()
                                .getString(R.string.coupon_detail_countdown_timer_days, remainDay)
                            else getApplication<Application>()
                                .getString(
                                    R.string.coupon_detail_countdown_timer_hours,
                                    remainingSeconds / 3600 % 24,
                                    remainingSeconds / 60 % 60,
                                    remainingSeconds % 60
                                )
                    } else {
                        stopCountdownCoupon()
                    }
                }, { })
        }
    }

    /**
     * Runs only for REMAIN-type coupons with a positive remain, measured in milliseconds. For any
     * other coupon it just cancels an earlier timer and returns.
     */
    private fun startExpirationCountdown() {
        cancelExpirationJob()
        var remain = couponData.value?.coupon?.let { coupon ->
            if (coupon.type == YLCoupon.Type.REMAIN &&
                coupon.remain > 0
            ) coupon.remain else null
        } ?: return

        updateExpirationText(remain)

        expirationJob = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Each one-second tick removes 1000 ms; when nothing is left, the timer stops and
                // the last posted text stays.
                remain -= 1000
                if (remain > 0) {
                    updateExpirationText(remain)
                } else {
                    cancelExpirationJob()
                }
            }, { })
    }

    private fun stopCountdownCoupon() {
        countdownJob?.run { if (!isDisposed) dispose() }
    }

    /**
     * Splits milliseconds the same way, for example 90061000 ms into 1 day, 1 hour, 1 minute and 1
     * second. It uses the long-date color for a day or more and the short color otherwise.
     * postValue is used because the first call comes from a background coroutine.
     */
    private fun updateExpirationText(remainTime: Long) {
        val remainDay = remainTime / 86400000
        val remainHour = remainTime / 3600000 % 24
        val remainMin = remainTime / 60000 % 60
        val remainSec = remainTime / 1000 % 60
        if (remainDay > 0) {
            couponData.value
                ?.expirationDate
                ?.postValue(
                    getApplication<Application>().getString(
                        R.string.coupon_detail_remain_day,
                        remainDay,
                        remainHour,
                        remainMin,
                        remainSec
                    )
                )
            couponData.value
                ?.designConfig
                ?.expirationDateColor
                ?.postValue(couponData.value?.designConfig?.expirationLongDateColor)
        } else {
            couponData.value
                ?.expirationDate
                ?.postValue(
                    getApplication<Application>().getString(
                        R.string.coupon_remain_hours,
                        remainHour,
                        remainMin,
                        remainSec
                    )
                )
            couponData.value
                ?.designConfig
                ?.expirationDateColor
                ?.postValue(couponData.value?.designConfig?.expirationShortDateColor)
        }
    }

    private fun cancelExpirationJob() {
        expirationJob?.run { if (!isDisposed) dispose() }
    }

    /**
     * Implemented by the host screen; the view model only tells it what to show or do, and each
     * call is skipped while callback is null.
     */
    interface Callback {

        fun createViews()

        fun downloadImage(url: String)

        fun downloadTitleBackground(url: String)

        fun finish()

        fun hideConfirmation()

        fun sendFavoriteEvent(couponId: String, couponTitle: String)

        fun sendScreen(title: String, id: String)

        fun sendUseEvent(label: String?, couponId: String, couponTitle: String)

        fun showConfirmation()

        fun showCountdownCoupon()

        fun showErrorSnackbar()

        fun showFavoriteErrorMessage()

        fun showInvalidQrMessage()

        fun showNetworkWarning()

        fun showQrCodeReader()

        fun showUseErrorMessage()

        fun showUsedCoupon()

        fun startTransitionAnimation()

        fun switchFavorite(isFavorite: Boolean)

        fun useCountdownCoupon()

        fun useCoupon()
    }

    companion object {
        const val TAG = "YLCouponDetailUseCase"
    }

}
