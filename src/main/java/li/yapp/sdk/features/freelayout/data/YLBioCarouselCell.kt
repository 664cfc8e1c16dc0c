/*
 * The carousel cell keeps its pages, its tap callback and an Rx interval subscription. The screen
 * sets the callback and calls startAutoScroll with the action for each tick. It calls dispose when
 * the cell goes. onClick with a page index turns into redirect with that page's link.
 */
package li.yapp.sdk.features.freelayout.data

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.freelayout.view.YLBioViewHolder
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * A row of images shown one at a time, turning on by itself every intervalMillis (0: only by
 * swiping). Each page is an entry of the feed; a tap opens that entry's link. Built from
 * consecutive carousel entries, the first of which stands for the cell.
 */
class YLBioCarouselCell(
    val pages: List<YLBioJSON.Entry>,
    val intervalMillis: Long,
    val backgroundColor: Int?,
) : YLBioCell(pages.first()) {

    interface YLBioCarouselViewModelCallback : YLBioCallback

    /**
     * Null when the screen's callback does not implement the carousel interface; taps then do
     * nothing.
     */
    private var callback: YLBioCarouselViewModelCallback? = null
    private var autoScroll: Disposable? = null

    /**
     * The page shown, kept across rebinding.
     */
    var currentPage: Int = 0

    override val viewType: Int
        get() = YLBioViewHolder.VIEW_TYPE_CAROUSEL

    /**
     * Every page's image is listed, so preloading covers pages not yet shown.
     */
    override val imageUrls: List<String>
        get() = pages.mapNotNull { page -> page.contentImageUrl.takeIf { it.isNotEmpty() } }

    /**
     * Pages are compared by their JSON; backgroundColor and currentPage play no part.
     */
    override fun hasSameContent(other: YLBioCell): Boolean =
        other is YLBioCarouselCell && intervalMillis == other.intervalMillis &&
            pages.map { YLGsonUtil.gson().toJson(it) } == other.pages.map { YLGsonUtil.gson().toJson(it) }

    fun setCallback(callback: YLBioCarouselViewModelCallback?) {
        this.callback = callback
    }

    fun onClick(page: Int) {
        // A page index outside pages, or a page without a link that has an address, opens nothing.
        val link = pages.getOrNull(page)?.link?.firstOrNull { it.href.isNotEmpty() } ?: return
        callback?.redirect(link)
    }

    /**
     * Calls onTick on the main thread every intervalMillis until dispose; a second start replaces
     * the first. Nothing runs with one page or no interval.
     */
    fun startAutoScroll(onTick: () -> Unit) {
        dispose()
        if (intervalMillis <= 0 || pages.size < 2) {
            return
        }
        // The first tick comes one interval after the start, not at once: with 4000 ms, ticks fall
        // at 4 s, 8 s, 12 s.
        autoScroll = Observable.interval(intervalMillis, intervalMillis, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onTick() }
    }

    /**
     * Stops the turning; the screen calls it when its view goes.
     */
    fun dispose() {
        autoScroll?.dispose()
        autoScroll = null
    }
}
