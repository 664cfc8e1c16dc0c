package li.yapp.sdk.features.coupon.domain.usecase

import android.app.Application
import android.graphics.Color
import android.view.View
import li.yapp.sdk.features.coupon.data.YLCouponDetailRepository
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell
import li.yapp.sdk.features.coupon.domain.YLCouponDetailInformationCell

/**
 * クーポン詳細の取得と利用を行うユースケース
 */
class YLCouponDetailUseCase internal constructor(
    application: Application,
    private val repository: YLCouponDetailRepository,
) {

    /**
     * The detail at url as the screen shows it; fails when the call fails or the coupon has no
     * id or server time.
     */
    suspend fun reloadData(url: String): Result<DetailData> =
        repository.reloadData(url, null).mapCatching { json ->
            val feed = json.feed
            val coupon = repository.buildCoupon(feed).blockingGet()
            DetailData(
                id = feed.id,
                title = feed.title,
                couponData = toCell(feed, coupon),
                informationCells = feed.entry.map { YLCouponDetailInformationCell(it.title, it.summary) },
            )
        }

    suspend fun useCoupon(id: String): Result<Unit> = repository.useCoupon(id)

    /**
     * The cell of a countdown coupon just used: the countdown shows, the use button goes.
     */
    fun useCountdownCoupon(cell: YLCouponDetailCell): YLCouponDetailCell =
        cell.copy(
            countdownContainerVisibility = View.VISIBLE,
            isCountdownStarted = true,
            useButtonEnabled = false,
        ).also {
            it.useButtonVisibility.value = View.GONE
            it.expirationContainerVisibility.value = cell.expirationContainerVisibility.value
            it.expirationDate.value = cell.expirationDate.value
            it.usedDate.value = cell.usedDate.value
            it.closeVisibility.value = cell.closeVisibility.value
        }

    private fun toCell(feed: YLCouponDetailJSON.Feed, coupon: YLCoupon): YLCouponDetailCell {
        val isCountdown = feed.countdownTime != 0
        val isCountdownStarted = isCountdown && feed.countdownRemainTime > 0
        val usable = !coupon.isUsed || coupon.isReusable
        val to = feed.coupon?.expiration?.to
        return YLCouponDetailCell(
            coupon = coupon,
            imageUrl = feed.imageUrl,
            imageVisibility = if (feed.imageUrl.isEmpty()) View.GONE else View.VISIBLE,
            titleBackgroundUrl = "",
            textOnlyImageVisibility = View.GONE,
            title = feed.title,
            titleVisibility = if (feed.title.isEmpty()) View.GONE else View.VISIBLE,
            favoriteVisibility = View.VISIBLE,
            designConfig = YLCouponDetailCell.DesignConfig(
                backgroundColor = Color.WHITE,
                titleColor = Color.BLACK,
                thumbnailTitleColor = Color.WHITE,
                expirationLongDateColor = Color.DKGRAY,
                expirationShortDateColor = Color.RED,
            ),
            couponCode = coupon.couponCode.ifEmpty { null },
            barcodeImageUrl = feed.barcodeImageUrl,
            barcodeVisibility = if (feed.barcodeImageUrl.isEmpty()) View.GONE else View.VISIBLE,
            countdownContainerVisibility = if (isCountdownStarted) View.VISIBLE else View.GONE,
            isCountdown = isCountdown,
            isCountdownStarted = isCountdownStarted,
            countdownTime = feed.countdownTime,
            countdownRemainTime = feed.countdownRemainTime,
            nowDate = feed.updated,
            expiration = feed.coupon?.expiration?.let { expiration ->
                YLCouponDetailCell.Expiration(
                    from = expiration.from?.let { YLCouponDetailCell.Point(it) },
                    to = to?.let { YLCouponDetailCell.Point(it) },
                )
            },
            isQrCoupon = feed.isQrCoupon,
            useButtonEnabled = usable && !isCountdownStarted,
            webLinks = feed.link.map { YLCouponDetailCell.WebLink(label = it.title, url = it.href) },
        ).also {
            it.expirationContainerVisibility.postValue(if (coupon.type == YLCoupon.Type.REMAIN) View.VISIBLE else View.GONE)
            it.useButtonVisibility.postValue(if (usable && !isCountdownStarted) View.VISIBLE else View.GONE)
            it.expirationDate.postValue("")
            it.usedDate.postValue("")
            it.countdownRemain.postValue("")
        }
    }

    /**
     * A coupon detail as loaded: its id and title (for tracking), the cell and the information
     * rows.
     */
    class DetailData(
        val id: String,
        val title: String,
        val couponData: YLCouponDetailCell,
        val informationCells: List<YLCouponDetailInformationCell>,
    )
}
