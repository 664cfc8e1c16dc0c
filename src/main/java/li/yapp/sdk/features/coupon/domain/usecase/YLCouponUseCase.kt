/*
 * Loads a coupon list from a layout feed and turns each entry into a display cell, and passes a
 * coupon's use on to the repository. reloadData first requests the layout. It then asks the
 * repository to build each entry's coupon against one shared reference time, marks favourites from
 * the given ids, and wraps the cells with the feed's id and title.
 */
package li.yapp.sdk.features.coupon.domain.usecase

import android.app.Application
import io.reactivex.Observable
import io.reactivex.Single
import li.yapp.sdk.features.coupon.data.YLCouponRepository
import li.yapp.sdk.features.coupon.domain.YLCouponCell
import li.yapp.sdk.features.coupon.domain.YLCouponData
import li.yapp.sdk.model.gson.YLLink
import java.util.Date

/**
 * クーポン一覧の取得と利用を行うユースケース
 */
class YLCouponUseCase(
    application: Application,
    private val repository: YLCouponRepository,
) {

    /**
     * The list at url; each coupon's time left is counted from the feed's updated time (the
     * server's "now"), or from the device's when the feed has none. favoriteIds mark the
     * favourites.
     */
    fun reloadData(url: String, favoriteIds: List<String>): Single<YLCouponData> =
        repository.requestLayout(url).flatMap { json ->
            val feed = json.feed
            // Read once, so every coupon in the feed counts its time left from the same instant.
            val now = feed.updated ?: Date()
            // concatMapSingle builds the coupons one after another and keeps the feed's order. If
            // any buildCoupon fails, the whole Single fails and no partial list is emitted. A feed
            // with no entries gives an empty cells list, and an entry with no links gets an empty
            // YLLink.
            Observable.fromIterable(feed.entry)
                .concatMapSingle { entry ->
                    repository.buildCoupon(entry, now).map { coupon ->
                        YLCouponCell(
                            id = entry.id,
                            title = entry.title,
                            imageUrl = entry.contentImageUrl,
                            link = entry.link.firstOrNull() ?: YLLink(),
                            coupon = coupon,
                            isFavorite = favoriteIds.contains(entry.id),
                        )
                    }
                }
                .toList()
                .map { cells -> YLCouponData(id = feed.id, title = feed.title, cells = cells) }
        }

    /**
     * Hands the id to the repository and returns its Result unchanged; nothing here retries or
     * maps it.
     */
    suspend fun useCoupon(id: String): Result<Unit> = repository.useCoupon(id)
}
