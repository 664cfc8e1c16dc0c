/*
 * Loads shop data through YLShopRepository and maps the parsed JSON into domain values. Both
 * reloads map inside the Single and then convert it to an Observable, so a mapping exception
 * arrives as the stream's error. favoriteIds is read only while mapping, so each shop's favourite
 * flag reflects the list given at that call. The application is used only to read the feed's
 * appearance values.
 */
package li.yapp.sdk.features.shop.domain.usecase

import android.graphics.Color
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.features.shop.data.YLShopRepository
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopData
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLCategoryList
import li.yapp.sdk.model.gson.YLLink

/**
 * ショップ一覧・詳細のデータを取得するユースケース
 *
 * The user's favourite ids decide each shop's favourite mark.
 */
class YLShopUseCase(
    private val application: BaseApplication,
    private val repository: YLShopRepository,
) {

    /**
     * The Observable emits one YLShopData and completes, or errors if the request or the mapping
     * fails.
     */
    fun reloadListData(url: String, favoriteIds: List<String>): Observable<YLShopData> =
        repository.getList(url).map { json -> toShopData(json, favoriteIds) }.toObservable()

    fun reloadDetailData(url: String, favoriteIds: List<String>): Observable<YLShopDetailData> =
        repository.getDetail(url).map { json ->
            val shop = json.feed.entry.firstOrNull() ?: throw NoSuchElementException("no shop in $url")
            val designConfig = designConfig(json.feed.category)
            // drop(1) keeps every entry after the first as a button, in order; with a single entry
            // the buttons list is empty.
            toDetailData(shop, json.feed.entry.drop(1), designConfig, favoriteIds)
        }.toObservable()

    private fun toShopData(json: YLShopJSON, favoriteIds: List<String>): YLShopData {
        val feed = json.feed
        // One cell per entry, in feed order. A shop without a link gets a default YLLink, and its
        // favourite flag is true only when its id appears in favoriteIds.
        val cells = feed.entry.map { entry ->
            YLShopCell(
                id = entry.id,
                title = entry.title,
                address = entry.address,
                prefecture = entry.prefecture,
                imageUrl = entry.contentImageUrl,
                latLng = latLng(entry),
                link = entry.link.firstOrNull() ?: YLLink(),
                event = entry.analytics,
                isFavorite = favoriteIds.contains(entry.id),
            )
        }
        // Any change of a shop's id, update time or place changes the signature.
        val signature = feed.entry.joinToString("\n") {
            "${it.id}|${it.updated?.time}|${it.latitude},${it.longitude}"
        }.hashCode().toString()
        // The signature is the hashCode of one line per entry such as "12|T|35.6,139.7". A missing
        // update time or coordinate adds "null", and reordering the entries changes the hash,
        // while a title or address change alone leaves it as is. Screen analytics uses the feed
        // title as category and the feed id as label.
        return YLShopData(
            id = feed.id,
            signature = signature,
            analytics = YLAnalyticsScreen().also { it.category = feed.title; it.label = feed.id },
            designConfig = designConfig(feed.category),
            cells = cells,
        )
    }

    /**
     * Only the detail carries a summary and buttons; locationDistance is left at its null default
     * here.
     */
    private fun toDetailData(
        shop: YLShopJSON.Entry,
        buttons: List<YLShopJSON.Entry>,
        designConfig: YLShopData.DesignConfig,
        favoriteIds: List<String>,
    ): YLShopDetailData = YLShopDetailData(
        id = shop.id,
        title = shop.title,
        summary = shop.summary,
        address = shop.address,
        prefecture = shop.prefecture,
        imageUrls = listOf(shop.contentImageUrl).filter { it.isNotEmpty() },
        latLng = latLng(shop),
        link = shop.link.firstOrNull() ?: YLLink(),
        buttons = buttons,
        analyticsEvent = shop.analytics,
        designConfig = designConfig,
        isFavorite = favoriteIds.contains(shop.id),
    )

    /**
     * Returns null as soon as either coordinate is missing, while 0.0 is kept as a real
     * coordinate.
     */
    private fun latLng(entry: YLShopJSON.Entry): LatLng? {
        val latitude = entry.latitude ?: return null
        val longitude = entry.longitude ?: return null
        return LatLng(latitude, longitude)
    }

    /**
     * The content background is the feed's "appearance?background-color"; a missing or malformed
     * colour leaves it transparent.
     */
    private fun designConfig(category: YLCategoryList): YLShopData.DesignConfig {
        // parseColor accepts e.g. "#FF0000", giving 0xFFFF0000. It throws on "#GG0000", which
        // runCatching turns into the 0 fallback.
        val color = category.getCategoryAppearance(application, "background-color")
            ?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: 0
        return YLShopData.DesignConfig(contentBackgroundColor = color)
    }

    companion object
}
