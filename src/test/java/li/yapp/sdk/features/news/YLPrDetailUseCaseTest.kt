/*
 * Drives YLPrDetailUseCase against a ContentStandIn server to check that a like is kept by the
 * server. The use case is built from three parts: the app's Retrofit service, a
 * YLPrDetailRepository, and a search-history repository backed by an in-memory Room database, so
 * nothing is left on disk between runs. The test reloads the article and reads its single like
 * cell, then calls setLike and reloads again, so each assertion sees what a fresh reload returns.
 */
package li.yapp.sdk.features.news

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.ContentStandIn
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryLocalDataSource
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository
import li.yapp.sdk.features.freelayout.data.YLBioCallback
import li.yapp.sdk.features.freelayout.data.YLBioLikeCell
import li.yapp.sdk.features.news.data.YLPrDetailRepository
import li.yapp.sdk.features.news.domain.usecase.YLPrDetailUseCase
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.gson.YLLink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A like of a news article is kept by the server for this device: after liking, the article comes
 * back liked with the server's count one up; after unliking, as before.
 */
@RunWith(RobolectricTestRunner::class)
class YLPrDetailUseCaseTest {

    @Test
    fun aLikeTogglesAndTheServersCountComesBack() {
        val app: Application = ApplicationProvider.getApplicationContext()
        // use closes the server when the block ends, even if an assertion inside it fails.
        ContentStandIn().use { server ->
            val dao = Room.inMemoryDatabaseBuilder(app, RoomDatabaseConfiguration::class.java).build().searchBarHistoryDao()
            val useCase = YLPrDetailUseCase(
                app,
                YLPrDetailRepository(YLRetrofitModule.provideYLService(app, shouldUpdate = true), app),
                SearchBarHistoryRepository(SearchBarHistoryLocalDataSource(dao)),
            )
            // The link is built on the server's base, so the use case's requests go to this
            // server; setLike below is called with "1" and "1", the same numbers this path names.
            val article = YLLink(href = "${server.base}/api/tab/pr/1?entry=1")
            val callback = object : YLBioCallback { override fun redirect(link: YLLink) = Unit }
            // Each call reloads the article and throws if the Result is a failure. It then
            // requires exactly one YLBioLikeCell with a non-null like: single() fails on zero or
            // several cells, and !! fails on a null like.
            fun like() = runBlocking { useCase.reloadData(article, callback) }.getOrThrow()
                .cells.filterIsInstance<YLBioLikeCell>().single().like!!

            // Worked order: 12 unliked before, 13 liked after setLike(true), 12 unliked again
            // after setLike(false); the two setLike calls must run in this order for the counts to
            // line up.
            assertEquals(false to 12, like().let { it.isLiked to it.count })
            runBlocking { useCase.setLike("1", "1", isLiked = true) }.getOrThrow()
            assertEquals(true to 13, like().let { it.isLiked to it.count })
            runBlocking { useCase.setLike("1", "1", isLiked = false) }.getOrThrow()
            assertEquals(false to 12, like().let { it.isLiked to it.count })
        }
    }
}
