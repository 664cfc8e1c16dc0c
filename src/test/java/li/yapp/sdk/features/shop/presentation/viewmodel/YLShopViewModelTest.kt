/*
 * Checks how YLShopViewModel orders the shops from a shop list file under stubs, read as text with
 * the local base address filled in. A reflective Proxy implements YLService and answers only the
 * shop layout and the favourite ids; both use cases are built over it. The Rx schedulers are
 * swapped for trampoline before each test and reset after it. As a result, reloadListData finishes
 * before it returns and the cells can be read at once.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

import android.location.Location
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.favorite.data.YLFavoriteRemoteDataSource
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase
import li.yapp.sdk.features.shop.data.YLShopRemoteDataSource
import li.yapp.sdk.features.shop.data.YLShopRepository
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.features.shop.domain.usecase.YLShopUseCase
import li.yapp.sdk.model.api.YLService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class YLShopViewModelTest {
    /** The stand-in server's shops: Shibuya, Umeda, Yokohama and an online shop without a place. */
    private val shops = java.io.File("stubs/server/data/api/tab/shop/1.json").readText().replace("{{base}}", "http://127.0.0.1")

    private val service = Proxy.newProxyInstance(YLService::class.java.classLoader, arrayOf(YLService::class.java)) { _, method, _ ->
        when (method.name) {
            "requestShopListLayout" -> Single.just(YLGsonUtil.gson().fromJson(shops, YLShopJSON::class.java))
            "requestFavoriteIds" -> Response.success("{\"s2\":true}")
            else -> throw UnsupportedOperationException(method.name)
        }
    } as YLService

    @Before
    fun runRxAtOnce() {
        // trampoline runs queued work on the calling thread, so anything scheduled on the IO or
        // main scheduler runs right on the test's thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() {
        // Without reset, the swapped handlers would stay in place for any test that runs later in
        // the same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun viewModel(): YLShopViewModel {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        return YLShopViewModel(
            app,
            YLShopUseCase(app, YLShopRepository(YLShopRemoteDataSource(service))),
            FavoriteUseCase(YLFavoriteRepository(YLFavoriteRemoteDataSource(service, Gson()))),
        )
    }

    @Test
    fun withThePlaceKnownTheNearestShopsComeFirst() {
        val viewModel = viewModel()
        // A point near Yokohama; the location and the finished flag are both set before the
        // reload.
        viewModel.setLocation(Location("gps").apply { latitude = 35.4437; longitude = 139.6380 })
        viewModel.setFinishedGetLocation(true)
        viewModel.reloadListData("http://127.0.0.1/api/tab/shop/1")

        // Yokohama and Shibuya within 100 km, nearest first; Umeda is too far and the online shop
        // has no place, so both follow in list order.
        assertEquals(listOf("s3", "s1", "s2", "s4"), viewModel.getCells().value?.map { it.id })
        // The nearest section starts with the two shops within the limit, nearest first.
        assertEquals(listOf("s3", "s1"), viewModel.createNearestSectionCells().take(2).map { it.id })
        // The favourites section holds just s2, which comes from the proxy's favourite ids.
        assertEquals(listOf("s2"), viewModel.createFavoriteSectionCells().map { it.id })
    }

    @Test
    fun withoutThePlaceTheShopsGoByPrefecture() {
        val viewModel = viewModel()
        // Location lookup is marked finished but no place was ever set, so the list falls back to
        // prefecture order.
        viewModel.setFinishedGetLocation(true)
        viewModel.reloadListData("http://127.0.0.1/api/tab/shop/1")

        // 東京都, 神奈川県, 大阪府 in the prefectures' order, the shop without a prefecture last.
        assertEquals(listOf("s1", "s3", "s2", "s4"), viewModel.getCells().value?.map { it.id })
    }
}
