/*
 * Checks that FavoriteUseCase, built over YLFavoriteRepository and YLFavoriteRemoteDataSource,
 * adds and removes favourites and reads them back in the order they were saved. The YLService
 * behind it is a reflective proxy that keeps its state in a linked set. Posts add to the set and
 * deletes remove from it. The id request renders the set as a JSON object, which the data source
 * parses with Gson.
 */
package li.yapp.sdk.features.favorite.domain.usecase

import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.features.favorite.data.YLFavoriteRemoteDataSource
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository
import li.yapp.sdk.model.api.YLService
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class FavoriteUseCaseTest {
    /** The favourites the "server" holds, as the stand-in server keeps them. */
    private val saved = linkedSetOf<String>()

    /**
     * Any YLService method other than the three favourite calls throws, so the test fails loudly
     * if the use case reaches another endpoint. The linked set keeps insertion order, and adding
     * an id a second time leaves its place unchanged.
     */
    private val service = Proxy.newProxyInstance(YLService::class.java.classLoader, arrayOf(YLService::class.java)) { _, method, args ->
        when (method.name) {
            "postFavorite" -> saved.add(args[0] as String).let { Unit }
            "deleteFavorite" -> saved.remove(args[0] as String).let { Unit }
            "requestFavoriteIds" -> Response.success(saved.joinToString(",", "{", "}") { "\"$it\":true" })
            else -> throw UnsupportedOperationException(method.name)
        }
    } as YLService

    private val useCase = FavoriteUseCase(YLFavoriteRepository(YLFavoriteRemoteDataSource(service, Gson())))

    @Test
    fun savingThenRemovingTogglesTheFavourite() = runBlocking {
        useCase.setFavorite("s1", true).getOrThrow()
        useCase.setFavorite("c1", true).getOrThrow()
        assertEquals(listOf("s1", "c1"), useCase.getFavoriteIds().getOrThrow())

        useCase.setFavorite("s1", false).getOrThrow()
        assertEquals(listOf("c1"), useCase.getFavoriteIds().getOrThrow())
    }
}
