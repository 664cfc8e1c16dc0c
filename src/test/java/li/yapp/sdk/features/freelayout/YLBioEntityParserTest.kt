/*
 * Loads the free-layout page from the server opened by ContentStandIn, using the real YLService
 * from YLRetrofitModule. It then checks the cell list that YLBioEntityParser.makeCommonList builds
 * from the page's entries. The search bar cell needs a SearchBarHistoryRepository, given here over
 * an in-memory Room database. Link taps go to a callback that ignores them.
 */
package li.yapp.sdk.features.freelayout

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import li.yapp.sdk.ContentStandIn
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryLocalDataSource
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository
import li.yapp.sdk.features.freelayout.data.YLBioCallback
import li.yapp.sdk.features.freelayout.data.YLBioCarouselCell
import li.yapp.sdk.features.freelayout.data.YLBioDividedCell
import li.yapp.sdk.features.freelayout.data.YLBioEntityParser
import li.yapp.sdk.features.freelayout.data.YLBioNormalCell
import li.yapp.sdk.features.freelayout.data.YLBioSearchBarCell
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.gson.YLLink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The free-layout page of the content stand-in becomes its cells in order, each of the kind its
 * "bio?cell-type" names: the divided cells take their width, the consecutive carousel entries make
 * one carousel turning at its interval.
 */
@RunWith(RobolectricTestRunner::class)
class YLBioEntityParserTest {

    @Test
    fun mapsThePageToCellsOfEachKindInOrder() {
        val app: Application = ApplicationProvider.getApplicationContext()
        // use closes the server when the block ends, even if an assertion fails.
        ContentStandIn().use { server ->
            val service = YLRetrofitModule.provideYLService(app, shouldUpdate = true)
            // blockingGet waits for the response, which keeps the test synchronous.
            val entries = service.requestBioLayout("${server.base}/api/tab/bio/1", mutableMapOf()).blockingGet().feed.entry
            // The in-memory database is discarded with the test, so no search history carries over
            // between runs.
            val dao = Room.inMemoryDatabaseBuilder(app, RoomDatabaseConfiguration::class.java).build().searchBarHistoryDao()
            val callback = object : YLBioCallback { override fun redirect(link: YLLink) = Unit }

            val cells = YLBioEntityParser.makeCommonList(app, entries, SearchBarHistoryRepository(SearchBarHistoryLocalDataSource(dao)), callback)

            assertEquals(
                listOf(YLBioNormalCell::class, YLBioSearchBarCell::class, YLBioDividedCell::class, YLBioDividedCell::class, YLBioCarouselCell::class),
                cells.map { it::class },
            )
            // Only the first four cells are matched by entry id; the carousel is a single cell
            // built from several entries.
            assertEquals(listOf("bio-main", "bio-search", "bio-coupon", "bio-shop"), cells.take(4).map { it.entry.id })
            // The two divided cells each take half the width.
            assertEquals(listOf(0.5f, 0.5f), cells.subList(2, 4).map { it.widthRatio })
            val carousel = cells.last() as YLBioCarouselCell
            assertEquals(listOf("bio-carousel-1", "bio-carousel-2"), carousel.pages.map { it.id })
            // The interval is in milliseconds, so 4000 is four seconds.
            assertEquals(4000L, carousel.intervalMillis)
        }
    }
}
